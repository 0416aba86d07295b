/*
 * Feeds a RecyclerView with a mixed list of rows: ad slots, a horizontal continue-watching strip,
 * and video rows, plus a Filterable search over video titles. getItemViewType and onBindViewHolder
 * both read `items` to tell string markers from videos. For video rows they then index `videos`,
 * moved back by two when `hasHeader` is set. Binding a video row fills its title, extension,
 * duration, thumbnail, size and resume bar, using `VideoPrefs` for the resume state. It also wires
 * a tap that starts the player and a menu button handled by VideoMenuListener. setVideos resets
 * `items`, `videos` and the search source together, while the filter swaps only `videos` and
 * refreshes.
 */
package app.ui.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;

import app.prefs.ThemeUtils;

import app.EventBus;
import app.ads.AdManager;
import app.ui.binding.AdListItemBinding;
import app.ui.binding.ContinueWatchingBinding;
import app.ui.binding.ListItemVideoBinding;
import app.event.FolderEvent;
import app.event.HistoryClearedEvent;
import app.player.common.data.model.AdHeaderItem;
import app.ui.browse.SecretVideoView;
import app.prefs.FormatUtils;
import app.prefs.VideoPrefs;

import hdvideo.player.videoplayer.FloatingWidgetService;
import hdvideo.player.videoplayer.R;
import hdvideo.player.videoplayer.VideoPlayerApp;
import hdvideo.player.videoplayer.mvp.model.Video;
import hdvideo.player.videoplayer.ui.activity.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * `items` decides the row kinds. `videos` backs the video rows and their count, and `allVideos`
 * is the source the filter searches.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Read once in the constructor; bindAd compares it without case against "admob", "facebook"
     * and "appnext", and any other value loads no ad.
     */
    public final String adNetwork;
    public AdManager adManager;
    public Context context;
    /**
     * Not set by either constructor; when something sets it, the unhide action in
     * VideoMenuListener casts it to SecretVideoFragment and reloads that fragment's hidden list.
     */
    public SecretVideoView secretVideoView;
    /**
     * Created on the first getFilter call and reused after that.
     */
    public VideoFilter filter;
    /**
     * Video whose title is drawn in blue; loaded from prefs in the constructor and replaced on
     * each row tap. Rows match it by title, so two videos with the same title both turn blue.
     */
    public Video lastPlayed;
    /**
     * Nested adapter for the continue-watching strip; only the one-argument constructor creates
     * it, so the strip row needs that constructor.
     */
    public VideoAdapter categoryAdapter;
    public VideoPrefs videoStore;
    /**
     * Rows currently shown; replaced by setVideos and by the filter, and edited in place by
     * VideoMenuListener on hide and unhide.
     */
    public List<Video> videos = new ArrayList<>();
    public List<Video> allVideos = new ArrayList<>();
    public boolean showProgress = false;
    /**
     * Re-read from prefs on each video-row bind; keys are full file paths and values are saved
     * playback positions.
     */
    public HashMap<String, Integer> progressByPath = new HashMap<>();
    public boolean showHidden = false;
    /**
     * Each entry is either a String marker ("Ad" for an ad row, any other string for the
     * continue-watching strip) or a Video; setVideos fills it with videos only.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * When true, two rows come before the videos: getItemCount adds 2, and view-type and bind both
     * subtract 2 from the position before indexing `videos`.
     */
    public boolean hasHeader = false;
    /**
     * Shows the header view inside the first video row, the one at index 0 after any header shift.
     */
    public boolean includeHeader = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // String entries are markers: an "Ad" marker falls through to bindAd at the end, and any
        // other string binds the continue-watching strip.
        if (this.items.get(position) instanceof String) {
            if (!((String) this.items.get(position)).equals("Ad")) {
                CategoryHolder myViewHolder = (CategoryHolder) holder;
                // The strip's data always comes from items.get(1), whatever the position; that
                // entry's String.valueOf text is parsed as JSON into AdHeaderItem.
                AdHeaderItem getHistoryVideoResponse = new Gson().fromJson(String.valueOf(this.items.get(1)), AdHeaderItem.class);
                // An empty list hides only the strip's header; the nested list is still bound
                // below.
                if (getHistoryVideoResponse.videos.size() != 0) {
                    myViewHolder.binding.continueWatchingHeader.setVisibility(View.VISIBLE);
                } else {
                    myViewHolder.binding.continueWatchingHeader.setVisibility(View.GONE);
                }
                // Orientation 0 is horizontal, and the layout is not reversed.
                myViewHolder.binding.continueWatchingList.setLayoutManager(new LinearLayoutManager(context, 0, false));
                myViewHolder.binding.continueWatchingList.setNestedScrollingEnabled(false);
                myViewHolder.binding.continueWatchingList.setHasFixedSize(true);
                myViewHolder.binding.continueWatchingList.setItemViewCacheSize(20);
                myViewHolder.binding.continueWatchingList.setDrawingCacheEnabled(true);
                myViewHolder.binding.continueWatchingList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // The same categoryAdapter instance is reused on every bind; its list is replaced
                // and fully refreshed each time.
                myViewHolder.binding.continueWatchingList.setAdapter(this.categoryAdapter);
                VideoAdapter videoAdapter = this.categoryAdapter;
                videoAdapter.videos = getHistoryVideoResponse.videos;
                videoAdapter.notifyDataSetChanged();
                // Flushes pending data binding now, so the row has its final state before it is
                // measured.
                myViewHolder.binding.executePendingBindings();
                return;
            }
        } else {
            // the two header rows come before the videos
            if (this.hasHeader) {
                position -= 2;
            }
            // Layout type 1 breaks out of the switch to bindAd, and type 2 binds a video row.
            // Other values return with the holder unbound. For example, with hasHeader set,
            // position 3 reads videos index 1.
            switch (this.videos.get(position).getLayoutType()) {
                case 1:
                    break;
                case 2:
                    VideoHolder videoHolder = (VideoHolder) holder;
                    // Only the first video gets the header; with hasHeader set that is position 2,
                    // shifted to 0.
                    if (position == 0 && this.includeHeader) {
                        videoHolder.binding.header.setVisibility(View.VISIBLE);
                    } else {
                        videoHolder.binding.header.setVisibility(View.GONE);
                    }
                    // The resume flag and saved positions are re-read on each bind, so changes
                    // made elsewhere show on the next redraw; a null map keeps the previous one.
                    this.showProgress = videoStore.isResumeStatus();
                    if (videoStore.getLastPositions() != null) {
                        this.progressByPath = videoStore.getLastPositions();
                    }
                    // The click lambda needs an effectively final copy of the shifted index.
                    int finalPosition = position;
                    Video myListData = this.videos.get(position);
                    videoHolder.binding.menuButton.setVisibility(View.VISIBLE);
                    // The menu icon tint follows the theme key: white for "dark_theme", a dark
                    // colour otherwise.
                    if (ThemeUtils.getThemeKey(this.context).equals("dark_theme")) {
                        videoHolder.binding.menuButton.setColorFilter(ContextCompat.getColor(this.context, R.color.white));
                    } else {
                        videoHolder.binding.menuButton.setColorFilter(ContextCompat.getColor(this.context, R.color.background_floating_material_dark));
                    }
                    videoHolder.binding.videoName.setText(myListData.getTitle());
                    videoHolder.binding.videoName.setSelected(true);
                    videoHolder.binding.videoExtension.setText(FormatUtils.getExtension(myListData.getFullPath()));
                    // Title colour is set only when a last-played video exists: a title match
                    // paints it blue, and other rows get the theme's primary text colour.
                    if (this.lastPlayed != null) {
                        if (TextUtils.equals(this.lastPlayed.getTitle(), myListData.getTitle())) {
                            videoHolder.binding.videoName.setTextColor(this.context.getResources().getColor(R.color.md_blue_500));
                        } else {
                            // Resolves textColorPrimary with references followed, so resourceId
                            // holds the colour resource the attribute points to.
                            TypedValue value = new TypedValue();
                            this.context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, value, true);
                            videoHolder.binding.videoName.setTextColor(this.context.getResources().getColor(value.resourceId));
                        }
                    }
                    // getDuration gets both the path and the stored duration; the result is
                    // divided by 1000 before formatting, e.g. 125000 becomes 125.
                    long dutaion = FormatUtils.getDuration(this.context, myListData.getFullPath(), myListData.getVideoDuration());
                    videoHolder.binding.getRoot().getContext();
                    String duration = FormatUtils.formatDuration(dutaion / 1000);
                    videoHolder.binding.videoDuration.setText(duration);
                    ContentResolver contentResolver = this.context.getContentResolver();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    // Micro thumbnail looked up in MediaStore by the video's id, synchronously
                    // during bind, at full sample size (inSampleSize 1); a null result falls back
                    // to Glide.
                    Bitmap thumb = MediaStore.Video.Thumbnails.getThumbnail(contentResolver, myListData.getId(), MediaStore.Video.Thumbnails.MICRO_KIND, options);
                    if (thumb != null) {
                        videoHolder.binding.videoThumbnail.setImageBitmap(thumb);
                    } else {
                        File file = new File(myListData.getFullPath());
                        // Glide decodes from the file path instead. The cache signature joins the
                        // absolute path and last-modified time, so a replaced or edited file gets
                        // a new cache key. Only the decoded resource is cached on disk, at low
                        // load priority.
                        RequestOptions options2 = new RequestOptions().signature(new ObjectKey(file.getAbsolutePath() + file.lastModified())).priority(Priority.LOW).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                        RequestBuilder<Drawable> thumbRequestBuilder = Glide.with(videoHolder.binding.getRoot().getContext()).load(myListData.getFullPath()).apply(options2);
                        thumbRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                        thumbRequestBuilder.into(videoHolder.binding.videoThumbnail);
                    }
                    videoHolder.binding.videoSize.setText(FormatUtils.formatSize(myListData.getSize()));
                    // Only rows with a saved position for their path can show the bar.
                    if (this.progressByPath.containsKey(myListData.getFullPath())) {
                        if (this.showProgress) {
                            videoHolder.binding.videoProgress.setVisibility(View.VISIBLE);
                            videoHolder.binding.videoProgress.setMax(myListData.getVideoDuration());
                            int lastPosition = this.progressByPath.get(myListData.getFullPath());
                            videoHolder.binding.videoProgress.setProgress(lastPosition);
                        } else {
                            videoHolder.binding.videoProgress.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        videoHolder.binding.videoProgress.setVisibility(View.INVISIBLE);
                    }
                    // On tap, the click stops any floating player and clears its flag, then opens
                    // the full player on the whole `videos` list at this index. It signals history
                    // listeners and saves history and last-played. Finally it recolours the title
                    // and refreshes every row, so the previous blue title is redrawn.
                    videoHolder.binding.getRoot().setOnClickListener(view -> {
                        videoStore.setFloatingVideo(false);
                        context.stopService(new Intent(VideoListAdapter.this.context, FloatingWidgetService.class));
                        videoHolder.binding.getRoot().getContext().startActivity(VideoPlayerActivity.createIntent(context, videos, finalPosition));
                        EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
                        videoStore.addHistoryVideo(myListData);
                        videoStore.setLastPlayVideo(myListData);
                        lastPlayed = myListData;
                        videoHolder.binding.videoName.setTextColor(VideoListAdapter.this.context.getResources().getColor(R.color.md_blue_500));
                        VideoListAdapter.this.notifyDataSetChanged();
                    });
                    // A new listener is made on each bind and keeps the shifted index, so menu
                    // actions act on whatever sits at that index in `videos` when tapped.
                    videoHolder.binding.menuButton.setOnClickListener(new VideoMenuListener(this, position));
                    videoHolder.binding.executePendingBindings();
                    return;
                default:
                    return;
            }
        }
        // Reached from an "Ad" marker or from a video whose layout type is 1.
        bindAd((AdHolder) holder);
    }

    /**
     * Rebuilds `items` from videos only, dropping any string markers. `videos` and `allVideos`
     * both become the passed list object itself, so the filter and menu edits act on the caller's
     * list.
     */
    public void setVideos(List<Video> videos) {
        this.items.clear();
        this.videos = videos;
        this.items.addAll(videos);
        this.allVideos = videos;
        this.notifyDataSetChanged();
    }

    /**
     * Removes every entry with the given id from the saved history and continue-watching lists and
     * writes each list back. It then posts folder and history events so listeners reload. The
     * adapter's own lists are not changed here.
     */
    public void deleteVideo(long videoId) {
        List<Video> history = new ArrayList<>();
        List<Video> historyVideoList = videoStore.getHistoryVideos();
        Iterator<Video> iterator = historyVideoList.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId() == videoId) {
                iterator.remove();
            }
        }
        videoStore.saveHistoryVideos(historyVideoList);
        List<Video> continueWatching = new ArrayList<>();
        List<Video> continueVideoList = videoStore.getContinueWatchingVideos();
        Iterator<Video> continueIterator = continueVideoList.iterator();
        while (continueIterator.hasNext()) {
            if (continueIterator.next().getId() == videoId) {
                continueIterator.remove();
            }
        }
        videoStore.saveContinueWatchingVideos(continueVideoList);
        EventBus.getInstance().bus.subject.onNext(new FolderEvent());
        EventBus.getInstance().bus.subject.onNext(new HistoryClearedEvent());
    }

    /**
     * Constructor for the hidden-videos screen: it sets showHidden, which swaps hide for unhide in
     * the row menu, and leaves categoryAdapter null.
     */
    public VideoListAdapter(Context context, boolean isSecretView) {
        this.context = context;
        this.showHidden = isSecretView;
        this.videoStore = VideoPrefs.getInstance(context);
        this.adManager = AdManager.getInstance(context);
        this.adNetwork = VideoPlayerApp.getShowPlatformId(context);
        this.lastPlayed = this.videoStore.getLastPlayVideo();
    }

    /**
     * Constructor for the normal list: it creates the nested adapter the continue-watching row
     * binds into, and showHidden stays false.
     */
    public VideoListAdapter(Context context) {
        this.context = context;
        this.categoryAdapter = new VideoAdapter(context);
        this.videoStore = VideoPrefs.getInstance(context);
        this.adManager = AdManager.getInstance(context);
        this.adNetwork = VideoPlayerApp.getShowPlatformId(context);
        this.lastPlayed = this.videoStore.getLastPlayVideo();
    }

    @Override
    public int getItemCount() {
        // The count comes from `videos`, not `items`; e.g. 5 videos with hasHeader give 7 rows.
        return this.hasHeader ? this.videos.size() + 2 : this.videos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Loads an ad into the row's layout and card, using a layout chosen per network; an unmatched
     * network leaves the row empty.
     */
    public void bindAd(AdHolder adHolder) {
        if (this.adNetwork.equalsIgnoreCase("admob")) {
            this.adManager.loadAdmobAd(adHolder.binding.adLayout, adHolder.binding.adCard, 0, 0, R.layout.ads_unified);
        } else if (this.adNetwork.equalsIgnoreCase("facebook")) {
            this.adManager.loadFacebookAd(adHolder.binding.adLayout, adHolder.binding.adCard, 0, 0, R.layout.ads_unified_facebook);
        } else if (this.adNetwork.equalsIgnoreCase("appnext")) {
            this.adManager.loadAppnextAd(adHolder.binding.adLayout, adHolder.binding.adCard, 0, 0, R.layout.ads_unified_app_next);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These view types match getItemViewType: 1 ad, 2 video, 3 continue-watching strip; any
        // other value returns null.
        switch (viewType) {
            case 1:
                return new AdHolder(AdListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new VideoHolder(ListItemVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new CategoryHolder(ContinueWatchingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return null;
        }
    }

    /**
     * Keeps the inflated video-row binding so bind can reach its views directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ListItemVideoBinding binding;

        public VideoHolder(ListItemVideoBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
        }
    }

    /**
     * Keeps the ad-row binding whose layout and card bindAd fills.
     */
    public class AdHolder extends RecyclerView.ViewHolder {
        public AdListItemBinding binding;

        public AdHolder(AdListItemBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
        }
    }

    /**
     * Keeps the continue-watching binding whose nested list bind sets up.
     */
    public class CategoryHolder extends RecyclerView.ViewHolder {
        public ContinueWatchingBinding binding;

        public CategoryHolder(ContinueWatchingBinding binding1) {
            super(binding1.getRoot());
            this.binding = binding1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onBindViewHolder: the type returned here picks the holder class that
        // bind later casts to.
        if (this.items.get(position) instanceof String) {
            if (((String) this.items.get(position)).equals("Ad")) {
                return 1;
            }
            return 3;
        }
        if (this.hasHeader) {
            position -= 2;
        }
        // Videos with layout type 1 render as ad rows and type 2 as video rows; other values give
        // -1.
        switch (this.videos.get(position).getLayoutType()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new VideoFilter();
        }
        return this.filter;
    }

    /**
     * Android's Filter calls performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    public class VideoFilter extends Filter {
        public VideoFilter() {
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the full source list object itself.
            if (constraint == null || constraint.length() <= 0) {
                results.count = VideoListAdapter.this.allVideos.size();
                results.values = VideoListAdapter.this.allVideos;
            } else {
                List<Video> filterList = new ArrayList<>();
                for (int i = 0; i < VideoListAdapter.this.allVideos.size(); i++) {
                    // Case-insensitive substring match on the title, e.g. "Cat" matches "my cat
                    // video"; the query is lowercased again for each item.
                    if (VideoListAdapter.this.allVideos.get(i).getTitle().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        filterList.add(VideoListAdapter.this.allVideos.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            }
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // Only `videos`, which gives the row count, is replaced. `items` is left as it was.
            VideoListAdapter.this.videos = (List) results.values;
            VideoListAdapter.this.notifyDataSetChanged();
        }
    }
}
