package instagram.photo.video.downloader.repost.insta.dpCreator;

/**
 * Told by FramesAdapter which frame or badge drawable was tapped (-1 for none).
 */
public interface AdapterListener {
    void frameUpdatedListener(int id, boolean isFrame);
}
