/*
 * Binds a list of drawable ids to frame cards. Each card gets a light or dark background, the same
 * circle-cropped photo loaded by Glide, and its own drawable on top. A tap passes the card's id
 * and the adapter's frame-or-badge flag to the listener. The list, the photo path and the flags
 * are all fixed at construction.
 */
package instagram.photo.video.downloader.repost.insta.dpCreator.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import instagram.photo.video.downloader.repost.insta.R;
import instagram.photo.video.downloader.repost.insta.databinding.FrameCardItemBinding;
import instagram.photo.video.downloader.repost.insta.dpCreator.AdapterListener;

/**
 * The frame or badge strip of DpEditorActivity: each card shows the picked photo (a file path)
 * under one drawable of the list. Item -1 stands for no frame or badge. A tap reports the drawable
 * id to the listener.
 */
public class FramesAdapter extends RecyclerView.Adapter<FramesAdapter.FrameViewHolder> {

    /**
     * Drawable resource ids in display order. The constructor keeps this list itself rather than a
     * copy, so later changes to it show only after a notify call.
     */
    private final ArrayList<Integer> data;
    private final Context context;
    private final AdapterListener listener;
    /**
     * Not used for drawing. It is only handed back to the listener, so one listener can tell the
     * frame strip from the badge strip.
     */
    private final boolean isFrame;
    /**
     * File-system path of the picked photo. When it is null, no photo is loaded into the card.
     */
    private final String uri;
    private final boolean isDark;

    public FramesAdapter(ArrayList<Integer> data, Context context, AdapterListener listener,
                         boolean isFrame, String uri, boolean isDark) {
        this.data = data;
        this.context = context;
        this.listener = listener;
        this.isFrame = isFrame;
        this.uri = uri;
        this.isDark = isDark;
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameViewHolder(FrameCardItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        // The click lambda below captures this id, so a recycled holder reports the id from its
        // latest bind.
        int id = data.get(position);
        holder.binding.framesContainer.setBackgroundColor(
                ContextCompat.getColor(context, isDark ? R.color.dark_card : R.color.white));
        if (uri != null)
            Glide.with(context).load(Uri.fromFile(new File(uri))).circleCrop().into(holder.binding.frameActualImage);
        // -1 (no frame) and 0 (a name with no drawable) show the bare photo.
        if (id > 0)
            holder.binding.frameImage.setImageResource(id);
        else
            holder.binding.frameImage.setImageDrawable(null);
        // Each bind replaces the card's click listener, so a tap reports the current item's id
        // together with isFrame.
        holder.binding.framesContainer.setOnClickListener(v -> listener.frameUpdatedListener(id, isFrame));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class FrameViewHolder extends RecyclerView.ViewHolder {
        final FrameCardItemBinding binding;

        FrameViewHolder(FrameCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
