/*
 * Holds the Gson-mapped captions, hashtags and relevant_keywords fields of a JSON response, with
 * plain getters and setters; any field the JSON or constructor leaves out stays null.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.imagehash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Hashtags {

    @SerializedName("captions")
    @Expose
    private List<String> captions = null;
    /**
     * Matches a JSON array of arrays of string arrays; the field is null when the key is absent.
     */
    @SerializedName("hashtags")
    @Expose
    private List<List<List<String>>> hashtags = null;
    @SerializedName("relevant_keywords")
    @Expose
    private List<String> relevantKeywords = null;

    public Hashtags(List<String> captions, List<List<List<String>>> hashtags, List<String> relevantKeywords) {
        this.captions = captions;
        this.hashtags = hashtags;
        this.relevantKeywords = relevantKeywords;
    }

    public List<String> getCaptions() {
        return captions;
    }

    public void setCaptions(List<String> captions) {
        this.captions = captions;
    }

    public List<List<List<String>>> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<List<List<String>>> hashtags) {
        this.hashtags = hashtags;
    }

    public List<String> getRelevantKeywords() {
        return relevantKeywords;
    }

    public void setRelevantKeywords(List<String> relevantKeywords) {
        this.relevantKeywords = relevantKeywords;
    }

}
