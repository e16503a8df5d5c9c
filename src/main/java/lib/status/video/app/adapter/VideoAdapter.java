/*
 * Binds a list of VideoItem to image cells in a RecyclerView. onBindViewHolder tags the cell's
 * ImageView with its thumbnail URL and hands the download to a thread pool shared by all adapters.
 * The decoded bitmap returns through a main-looper Handler, which sets it only if the tag still
 * matches. The list is read at every count and bind, so any change to it needs the matching notify
 * call.
 */
package lib.status.video.app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravador.joshstatusapp.R;

import video.status.app.core.model.VideoItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One thumbnail cell per video, over the caller's list itself. Thumbnails load on a background
 * thread and are set on the main thread if the cell still shows the same video.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoHolder> {

    /**
     * The pool is static, so every adapter shares its two download threads, and further requests
     * wait in its queue.
     */
    public static final ExecutorService thumbLoader = Executors.newFixedThreadPool(2);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Activity activity;
    public final ArrayList<VideoItem> videoList;
    public final String title;

    public VideoAdapter(Activity activity, ArrayList<VideoItem> videoList, String title) {
        this.activity = activity;
        this.videoList = videoList;
        this.title = title;
    }

    public static class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public VideoHolder(ImageView thumb) {
            super(thumb);
            this.thumb = thumb;
        }
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder((ImageView) LayoutInflater.from(activity).inflate(R.layout.josh_video_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        ImageView thumb = holder.thumb;
        String thumbUrl = videoList.get(position).thumbUrl;
        // The tag records which URL the recycled cell now stands for. Clearing the drawable stops
        // the previous video's thumbnail from staying visible while this one loads.
        thumb.setTag(thumbUrl);
        thumb.setImageDrawable(null);
        thumbLoader.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(thumbUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // A failed download leaves the cell blank. A stream that doesn't decode gives a
                // null bitmap, which is still posted and clears the image.
                return;
            }
            mainHandler.post(() -> {
                // A fast scroll can rebind the cell before the download ends. The tag check then
                // drops the stale bitmap, so the cell keeps only its latest thumbnail.
                if (thumbUrl.equals(thumb.getTag())) {
                    thumb.setImageBitmap(bitmap);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
