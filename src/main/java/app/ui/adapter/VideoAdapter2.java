/*
 * Fills a RecyclerView with video rows and ad rows, chosen per item by layoutType: 1 is an ad and
 * 2 is a video. A video row shows title, extension, duration and size. Its thumbnail comes from
 * MediaStore, with a Glide fallback. A progress bar appears when VideoPrefs holds a saved position
 * for the path and resume status is on. Tapping a row records history, stops the floating widget
 * service, and starts the player with the whole list and the tapped position.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.EventBus;
import app.ui.binding.AdListItemBinding;
import app.ui.binding.ListItemVideoBinding;
import app.ads.AdManager;
import app.event.HistoryClearedEvent;

import hdvideo.player.videoplayer.FloatingWidgetService;
import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;

import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoAdapter2 extends RecyclerView.Adapter {


    public Context context;
    /**
     * Saved positions keyed by full path. It starts empty and is replaced on each bind whenever
     * VideoPrefs returns a non-null map.
     */
    public HashMap<String, Integer> progressMap;
    public AdManager adManager;
    public boolean showProgress;
    public List<Video> videos = new ArrayList<>();
    public VideoPrefs settings;
    public final String adNetwork;


    public VideoAdapter2(Context context) {
        this.progressMap = new HashMap<>();
        this.showProgress = false;
        this.context = context;
        this.settings = VideoPrefs.getInstance(this.context);
        adManager = AdManager.getInstance(context);
        adNetwork = VideoPlayerApp.getShowPlatformId(context);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Same mapping as the folder adapter: 1 and 2 pass through and anything else becomes -1,
        // which has no holder.
        int layoutType = ((Video) this.videos.get(position)).getLayoutType();
        if (layoutType == 1) {
            return 1;
        }
        if (layoutType != 2) {
            return -1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 1) {
            return new AdHolder(AdListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }
        if (i != 2) {
            return null;
        }
        return new VideoHolder(ListItemVideoBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int layoutType = ((Video) this.videos.get(position)).getLayoutType();
        if (layoutType == 1) {
            AdHolder holder = (AdHolder) viewHolder;

            // Each network fills its own unified ad layout. An unrecognised network name loads
            // nothing.
            if (adNetwork.equalsIgnoreCase("admob")){
                adManager.loadAdmobAd(holder.binding.adLayout,holder.binding.adCard,0,0,R.layout.ads_unified);
            }  else if (adNetwork.equalsIgnoreCase("facebook")){
                adManager.loadFacebookAd(holder.binding.adLayout,holder.binding.adCard,0,0,R.layout.ads_unified_facebook);
            }  else if (adNetwork.equalsIgnoreCase("appnext")){
                adManager.loadAppnextAd(holder.binding.adLayout,holder.binding.adCard,0,0,R.layout.ads_unified_app_next);
            }

        } else if (layoutType == 2) {


            final VideoHolder videoHolder = (VideoHolder) viewHolder;
            this.settings.isResumeVideo();
            this.showProgress = this.settings.isResumeStatus();

            // When no positions are stored, the previous map is kept, so the bar falls back to the
            // last known positions.
            if (this.settings.getLastPositions() != null) {
                this.progressMap = this.settings.getLastPositions();
            }

            final Video video = (Video) this.videos.get(position);
            videoHolder.binding.videoName.setText(video.getTitle());
            videoHolder.binding.videoExtension.setText(FormatUtils.getExtension(video.getFullPath()));


            // Metadata is read on the bind thread, once for every video row bound.
            // The duration is in milliseconds; 125000 ms becomes 125 s before formatting.
            long extractMetadata = FormatUtils.getDuration(this.context, video.getFullPath(), video.getVideoDuration());
            videoHolder.binding.getRoot().getContext();
            String s = FormatUtils.formatDuration(extractMetadata / 1000);
            videoHolder.binding.videoDuration.setText(s);

            // The thumbnail is first looked up in MediaStore by the video's media id.
            ContentResolver crThumb = this.context.getContentResolver();
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmThumbnail;

            options.inSampleSize = 1;
            bmThumbnail = MediaStore.Video.Thumbnails.getThumbnail(crThumb, video.getId(), MediaStore.Video.Thumbnails.MICRO_KIND, options);

            // When MediaStore has no thumbnail, Glide decodes one from the file path.
            if (bmThumbnail != null) {
                videoHolder.binding.videoThumbnail.setImageBitmap(bmThumbnail);
            } else {
                File imgFile = new File(video.getFullPath());

                // The cache key combines path and last-modified time, so a file replaced at the
                // same path gets a fresh thumbnail. RESOURCE caches the decoded result, not the
                // source.
                com.bumptech.glide.request.RequestOptions options2 = new com.bumptech.glide.request.RequestOptions().signature(new com.bumptech.glide.signature.ObjectKey(imgFile.getAbsolutePath() + imgFile.lastModified())).priority(com.bumptech.glide.Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = com.bumptech.glide.Glide.with(videoHolder.binding.getRoot().getContext()).load(video.getFullPath()).apply(options2);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());

                requestBuilder.into(videoHolder.binding.videoThumbnail);
            }

            videoHolder.binding.videoSize.setText(FormatUtils.formatSize(video.getSize()));

            // The bar shows only when this path has a saved position and showProgress is on.
            // INVISIBLE keeps the row's layout space and hides a bar left over from a recycled
            // row.
            if (this.progressMap.containsKey(video.getFullPath())) {
                if (this.showProgress) {
                    videoHolder.binding.videoProgress.setVisibility(View.VISIBLE);
                    // The bar's max is the video duration and its value is the stored position, so
                    // both must use the same unit.
                    videoHolder.binding.videoProgress.setMax(video.getVideoDuration());
                    videoHolder.binding.videoProgress.setProgress(this.progressMap.get(video.getFullPath()));
                } else {
                    videoHolder.binding.videoProgress.setVisibility(View.INVISIBLE);
                }

            } else {
                videoHolder.binding.videoProgress.setVisibility(View.INVISIBLE);
            }

            videoHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Posts a HistoryClearedEvent through the EventBus subject before adding this
                    // video to history and clearing the floating flag.
                    EventBus instance = EventBus.getInstance();
                    HistoryClearedEvent historyClearedEvent = new HistoryClearedEvent();
                    instance.bus.subject.onNext(historyClearedEvent);
                    VideoAdapter2.this.settings.addHistoryVideo(video);
                    VideoAdapter2.this.settings.setFloatingVideo(false);
                    context.stopService(new Intent(context, FloatingWidgetService.class));
                    // The player receives the whole videos list, ad entries included, so position
                    // indexes that same list.
                    videoHolder.binding.getRoot().getContext().startActivity(VideoPlayerActivity.createIntent(videoHolder.binding.getRoot().getContext(), videos, position));
                }
            });



            videoHolder.binding.executePendingBindings();
        }
    }

    /**
     * Keeps the caller's list by reference and redraws every row. Later changes the caller makes
     * to that list show up only after the next notify.
     */
    public void setVideos(List<Video> videos2) {
        this.videos = videos2;
        notifyDataSetChanged();
    }

    public class VideoHolder extends RecyclerView.ViewHolder {
        public ListItemVideoBinding binding;

        public VideoHolder(ListItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AdHolder extends RecyclerView.ViewHolder {
        public AdListItemBinding binding;

        public AdHolder(AdListItemBinding binding2) {
            super(binding2.getRoot());
            this.binding = binding2;
        }
    }
}
