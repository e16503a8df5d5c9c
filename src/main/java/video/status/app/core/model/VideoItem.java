package video.status.app.core.model;

/**
 * One status video: where it plays from and its thumbnail.
 */
public class VideoItem {

    public String videoUrl;
    public String thumbUrl;
}
