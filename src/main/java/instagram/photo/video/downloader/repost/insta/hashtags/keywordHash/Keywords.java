/*
 * Gson-mapped pair of hashtags and captions fields, settable through plain setters or through
 * withHashtags and withCaptions, which assign and return the same object so calls can chain.
 */
package instagram.photo.video.downloader.repost.insta.hashtags.keywordHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Keywords {

    @SerializedName("hashtags")
    @Expose
    private List<List<List<String>>> hashtags = null;
    @SerializedName("captions")
    @Expose
    private List<String> captions = null;

    /**
     * Gson uses this no-arg constructor when present, so both fields start as null until matching
     * JSON keys fill them.
     */
    public Keywords() {
    }

    public Keywords(List<List<List<String>>> hashtags, List<String> captions) {
        super();
        this.hashtags = hashtags;
        this.captions = captions;
    }

    public List<List<List<String>>> getHashtags() {
        return hashtags;
    }

    public void setHashtags(List<List<List<String>>> hashtags) {
        this.hashtags = hashtags;
    }

    /**
     * For example, new Keywords().withHashtags(h).withCaptions(c) sets both fields on one
     * instance.
     */
    public Keywords withHashtags(List<List<List<String>>> hashtags) {
        this.hashtags = hashtags;
        return this;
    }

    public List<String> getCaptions() {
        return captions;
    }

    public void setCaptions(List<String> captions) {
        this.captions = captions;
    }

    public Keywords withCaptions(List<String> captions) {
        this.captions = captions;
        return this;
    }

}
