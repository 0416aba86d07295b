/*
 * Fills continue-watching rows in a RecyclerView from a list of Video items, using the shared
 * VideoPrefs instance for playback state and history. Each bind sets the title, extension,
 * duration, size and a progress bar, and picks a thumbnail: the MediaStore micro thumbnail when
 * one exists, otherwise a frame loaded through Glide. A row tap stops the floating player service
 * and opens VideoPlayerActivity on the whole list at that position. It then posts a
 * HistoryClearedEvent, records the video in history and as last played, and rebinds every row.
 */
package app.ui.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import app.EventBus;
import app.ui.binding.ContinueWatchingItemBinding;
import app.event.HistoryClearedEvent;
import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.FloatingWidgetService;
import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Binds Video items to continue-watching rows. videos must be assigned before getItemCount() is called, since
 * it reads videos.size().
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * Shared instance from VideoPrefs.getInstance; bind reads from it, and row taps write the
     * floating flag, history and last-played video to it.
     */
    public VideoPrefs adHelper;
    public Context context;
    public List<Video> videos;

    public VideoAdapter(Context context) {
        new HashMap<>();
        this.context = context;
        adHelper = VideoPrefs.getInstance(context);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(ContinueWatchingItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        adHelper.isResumeVideo();
        adHelper.isResumeStatus();
        final Video video = videos.get(position);
        holder.binding.name.setText(video.getTitle());
        holder.binding.extension.setText(FormatUtils.getExtension(video.getFullPath()));
        // Duration is read from the file on every bind; a file with no duration metadata shows the
        // stored duration.
        long duration = FormatUtils.getDuration(context, video.getFullPath(), video.getVideoDuration());

        holder.binding.getRoot().getContext();
        // The duration is divided by 1000 before formatting, so 125000 is formatted as 125.
        String videoDuration = FormatUtils.formatDuration(duration / 1000);
        holder.binding.duration.setText(videoDuration);

        ContentResolver cr = context.getContentResolver();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 1 decodes the thumbnail without downscaling.
        options.inSampleSize = 1;
        // Looks the thumbnail up by the video's MediaStore id; a null result sends the row to the
        // Glide path below.
        Bitmap curThumb = MediaStore.Video.Thumbnails.getThumbnail(cr, video.getId(), MediaStore.Video.Thumbnails.MICRO_KIND, options);

        if (curThumb != null) {
            holder.binding.thumbnail.setImageBitmap(curThumb);
        } else {
            // no MediaStore thumbnail: load a frame with Glide, keyed by path and modification time
            File signature = new File(video.getFullPath());
            // Editing the file changes its modification time and so the cache key, forcing a fresh
            // frame; RESOURCE keeps only the decoded result on disk, and LOW priority lets other
            // loads go first.
            RequestOptions requestOptions = new RequestOptions()
                    .signature(new ObjectKey(signature.getAbsolutePath() + signature.lastModified()))
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(holder.binding.getRoot().getContext())
                    .load(video.getFullPath())
                    .apply(requestOptions);

            // The cross-fade is set on the same builder before into() starts the load into the
            // thumbnail view.
            thumbnailRequest.transition(DrawableTransitionOptions.withCrossFade());
            thumbnailRequest.into(holder.binding.thumbnail);
        }

        holder.binding.size.setText(FormatUtils.formatSize(video.getSize()));
        holder.binding.progress.setVisibility(View.VISIBLE);
        // The bar's scale is the stored duration, so the play position must be in the same unit
        // for the fill to be right.
        holder.binding.progress.setMax(video.getVideoDuration());
        // The position is turned into a string, parsed as a double and truncated to int, so 45000
        // stays 45000 and 1234.9 becomes 1234; a non-numeric string throws NumberFormatException.
        int progress = (int) (Double.parseDouble(String.valueOf(video.getVideoLastPlayPosition())));
        holder.binding.progress.setProgress(progress);

        // The floating flag is cleared and the service stopped before the player is launched, so
        // the two players don't run at once.
        holder.binding.getRoot().setOnClickListener(v -> {
            adHelper.setFloatingVideo(false);
            context.stopService(new Intent(context, FloatingWidgetService.class));
            holder.binding.getRoot().getContext().startActivity(
                    VideoPlayerActivity.createIntent(context, videos, position, true));
            EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
            adHelper.addHistoryVideo(video);
            adHelper.setLastPlayVideo(video);
            holder.binding.name.setTextColor(context.getResources().getColor(R.color.md_blue_500));
            // Rebinds all rows after the history and last-played updates above.
            notifyDataSetChanged();
        });
        // Applies pending data-binding changes now rather than on the next frame, so the row is
        // complete before it is drawn.
        holder.binding.executePendingBindings();
    }


    /**
     * Keeps the inflated binding so onBindViewHolder reaches the row's views directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public ContinueWatchingItemBinding binding;

        public VideoViewHolder(ContinueWatchingItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
