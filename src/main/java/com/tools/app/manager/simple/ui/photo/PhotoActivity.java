/*
 * Runs the photo cleaner. On create, it wires the buttons and shows the overview; once
 * checkPermissions passes, it clears the shared static ScanSession lists and starts two scans that
 * report to one SessionListener. Screenshot and video results are handed, as copies, to
 * ThumbnailLoader on the UI thread. Grouped results are flattened into ScanSession.photos. setMode
 * rebuilds the group list from those static lists: one row per parent folder in modes 1 and 3, and
 * one row per FileGroup in mode 2. Each row nests a Section grid whose callback rebinds the row,
 * so the row's size and select-all state follow the taps.
 */
package com.tools.app.manager.simple.ui.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.manager.booster.smart.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.feedback.bridge.ListenerLambda;
import app.feedback.bridge.ScanSession;
import app.feedback.bridge.SessionCollectorLambda;
import app.photo.PhotoAlbum;
import app.photo.PhotoButtonListener;
import app.photo.PhotoCleanListener;
import app.photo.PhotoFolder;
import app.photo.PhotoSelectListener;
import app.photo.SelectAllListener;
import app.photo.ThumbnailLoader;
import binding.PhotoBinding;
import d0.FileSizeFormatter;
import grouping.FileGroup;
import images.PhotoItem;
import kotlin.jvm.internal.Ref;
import media.MediaKind;
import scan.Scanner;
import ud.BaseActivity;
import video.VideoItem;

// The photo cleaner: screenshots (mode 1), similar photos (mode 2) and videos (mode 3) found by the media-clean
// session, shown in groups to select and delete; mode 0 is the overview.
public final class PhotoActivity extends BaseActivity<ViewBinding> {

    public static final Companion Companion = new Companion();
    public static final String EXTRA_FLAG = "flag";

    /**
     * The current view: 0 overview, 1 screenshots, 2 similar photos, 3 videos. It is read by
     * updateSelection, onGroups and onBackPressed.
     */
    public int mode;
    /**
     * updateTotals hides the loading view only once both of these flags are true.
     */
    public boolean albumsLoaded;
    public boolean foldersLoaded;

    @Override
    public ViewBinding inflateBinding() {
        return PhotoBinding.inflate(getLayoutInflater());
    }

    public ViewBinding getBinding() {
        return getViewBinding();
    }

    public PhotoBinding photoBinding() {
        return (PhotoBinding) getViewBinding();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PhotoBinding binding = photoBinding();
        // Each listener class covers four buttons, told apart by the index 0 to 3.
        binding.albumCard.setOnClickListener(new PhotoButtonListener(this, 0));
        binding.videoCard.setOnClickListener(new PhotoButtonListener(this, 1));
        binding.deleteButton.setOnClickListener(new PhotoButtonListener(this, 2));
        binding.overlayCancel.setOnClickListener(new PhotoButtonListener(this, 3));
        binding.back.setOnClickListener(new PhotoCleanListener(this, 0));
        binding.similarButton.setOnClickListener(new PhotoCleanListener(this, 1));
        binding.listBack.setOnClickListener(new PhotoCleanListener(this, 2));
        binding.overlayDelete.setOnClickListener(new PhotoCleanListener(this, 3));
        // The outer list is vertical; each of its rows holds its own four-column grid.
        binding.groupList.setLayoutManager(new LinearLayoutManager(this));
        // Mode 0 is set before any scan, so the overview and the delete button text are ready even
        // while permissions are missing.
        setMode(0);
        // Without permissions, the scan waits for onRequestPermissionsResult.
        if (checkPermissions()) {
            startScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults and requestCode are ignored. Any permission result rechecks permissions,
        // and a pass starts a fresh scan, which clears the earlier results.
        if (checkPermissions()) {
            startScan();
        }
    }

    // Starts the media-clean session: the media scans and the scan for photos that are the same.
    public void startScan() {
        // These lists are static and shared across instances. Clearing them keeps results and
        // selection flags from an earlier run out of this one.
        ScanSession.screenshots.clear();
        ScanSession.groups.clear();
        ScanSession.groupEntries.clear();
        ScanSession.albumVideos.clear();
        ScanSession.videos.clear();
        ScanSession.photos.clear();
        SessionListener listener = new SessionListener();
        // The same listener receives both the media scan and the grouping scan; each scan gets its
        // own Scanner on this activity.
        new ListenerLambda(listener).invoke(new Scanner(this), 0);
        new SessionCollectorLambda(listener).invoke(new Scanner(this), 0);
    }

    // Takes the session's results: screenshots and videos fill the two cards, photos that are the same mode 2.
    public final class SessionListener implements ScanSession.Listener, ScanSession.GroupListener {
        @Override
        public void onFinished(MediaKind kind) {
            // Results that arrive after the activity is destroyed are dropped.
            if (destroyed) {
                return;
            }
            if (kind == MediaKind.SCREENSHOT) {
                onScreenshots(ScanSession.screenshots);
                // ThumbnailLoader gets a snapshot of the list, so later edits to the shared list
                // do not reach it. The last argument is 0 for screenshots and 1 for videos.
                runOnUiThread(new ThumbnailLoader(new ArrayList<>(ScanSession.albumVideos), PhotoActivity.this, new Ref.LongRef(), 0));
            } else if (kind == MediaKind.VIDEO) {
                runOnUiThread(new ThumbnailLoader(new ArrayList<>(ScanSession.videos), PhotoActivity.this, new Ref.LongRef(), 1));
            }
        }

        @Override
        public void onScreenshots(List<VideoItem> screenshots) {
            // Identity check: if the argument is albumVideos itself, clearing first would empty
            // the source before addAll, so the copy is skipped.
            if (screenshots != ScanSession.albumVideos) {
                ScanSession.albumVideos.clear();
                ScanSession.albumVideos.addAll(screenshots);
            }
        }

        @Override
        public void onError(int code, Throwable error) {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onItemFound(MediaKind kind, VideoItem item) {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onGroups(List<FileGroup> groups) {
            // photos is rebuilt from groupEntries on every result. The groups argument is not
            // read; mode 2's rows come from ScanSession.groups.
            ScanSession.photos.clear();
            ScanSession.photos.addAll(ScanSession.groupEntries);
            // The list is refreshed only if the similar-photos view is already open; otherwise the
            // data waits for the next setMode(2).
            if (mode == 2 && !destroyed) {
                setMode(2);
            }
        }

        @Override
        public void onFailed(int code) {
        }
    }

    // Shows the overview (0) or the groups of screenshots (1), similar photos (2) or videos (3).
    public void setMode(int mode) {
        this.mode = mode;
        PhotoBinding binding = photoBinding();
        binding.overlay.setVisibility(View.GONE);
        binding.overview.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        binding.listPanel.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        if (mode == 1 || mode == 3) {
            // LinkedHashMap keeps folders in the order they are first seen, so rows follow the
            // scan order.
            LinkedHashMap<String, PhotoAlbum> albums = new LinkedHashMap<>();
            for (VideoItem item : mode == 1 ? ScanSession.albumVideos : ScanSession.videos) {
                // The key is only the parent folder's name, so /a/Camera and /b/Camera share one
                // row. For example, /sdcard/DCIM/Screenshots/x.png goes under "Screenshots". A
                // path with no parent goes under "".
                String folder = new File(item.path).getParentFile() == null ? "" : new File(item.path).getParentFile().getName();
                PhotoAlbum album = albums.get(folder);
                if (album == null) {
                    album = new PhotoAlbum(folder, 0L, null, 6);
                    albums.put(folder, album);
                }
                album.items.add(item);
                // totalBytes sums every item's size in the row, whether selected or not.
                album.totalBytes += item.size;
            }
            binding.groupList.setAdapter(new AlbumAdapter(new ArrayList<>(albums.values())));
        } else if (mode == 2) {
            ArrayList<PhotoFolder> folders = new ArrayList<>();
            for (FileGroup group : ScanSession.groups) {
                // A similar-photo row is named after its first file's name rather than a folder.
                // An empty group gets "".
                PhotoFolder folder = new PhotoFolder(group.entries.isEmpty() ? "" : new File(group.entries.get(0).path).getName(), 0L, null, 6);
                for (PhotoItem item : group.entries) {
                    folder.items.add(item);
                    folder.totalBytes += item.size;
                }
                folders.add(folder);
            }
            binding.groupList.setAdapter(new FolderAdapter(folders));
        }
        // The delete button is recomputed after each list change; mode 0 always gives 0 selected.
        updateSelection();
    }

    // Shows how much of the current mode is selected on the delete button.
    public void updateSelection() {
        // Totals are over the whole mode's list, not over one row.
        int count = 0;
        long size = 0;
        if (this.mode == 1 || this.mode == 3) {
            for (VideoItem item : this.mode == 1 ? ScanSession.albumVideos : ScanSession.videos) {
                if (item.selected) {
                    count++;
                    size += item.size;
                }
            }
        } else if (this.mode == 2) {
            for (PhotoItem item : ScanSession.photos) {
                if (item.selected) {
                    count++;
                    size += item.size;
                }
            }
        }
        TextView delete = photoBinding().deleteButton;
        // Disabled when nothing is selected, as is always the case in mode 0.
        delete.setEnabled(count > 0);
        // For example, 3 selected items totalling 1,572,864 bytes give the text "… (3, 1.5 MB)".
        delete.setText(getString(R.string.home_delete_selected) + " (" + count + ", " + FileSizeFormatter.format(size) + ")");
    }

    // Once both cards are filled the overview stops showing progress.
    public static void updateTotals(PhotoActivity activity) {
        // Whichever of the two cards finishes second is the one that hides the loading view.
        if (activity.albumsLoaded && activity.foldersLoaded) {
            activity.photoBinding().loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from a list returns to the overview instead of closing the activity.
        if (this.mode != 0) {
            setMode(0);
            return;
        }
        super.onBackPressed();
    }

    public static final class Companion {
        public void start(Activity activity, boolean flag) {
            Intent intent = new Intent(activity, PhotoActivity.class);
            intent.putExtra(EXTRA_FLAG, flag);
            activity.startActivity(intent);
        }
    }

    // The thumbnails of one group; a tap selects or deselects one item.
    public final class Section extends RecyclerView.Adapter<Section.ThumbHolder> {
        /**
         * Exactly one of videos or photos is given, and showsVideos says which one getItemCount
         * and onBindViewHolder read.
         */
        public final boolean showsVideos;
        public final ArrayList<VideoItem> videos;
        public final ArrayList<PhotoItem> photos;
        /**
         * The row's position in the outer adapter, passed back through callback when this grid
         * changes.
         */
        public final int index;
        public final Callback callback;

        public Section(boolean showsVideos, ArrayList<VideoItem> videos, ArrayList<PhotoItem> photos, int index, Callback callback) {
            this.showsVideos = showsVideos;
            this.videos = videos;
            this.photos = photos;
            this.index = index;
            this.callback = callback;
        }

        @Override
        public int getItemCount() {
            return this.showsVideos ? this.videos.size() : this.photos.size();
        }

        @Override
        public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false));
        }

        @Override
        public void onBindViewHolder(ThumbHolder holder, int position) {
            String path = this.showsVideos ? this.videos.get(position).path : this.photos.get(position).path;
            boolean selected = this.showsVideos ? this.videos.get(position).selected : this.photos.get(position).selected;
            Glide.with(PhotoActivity.this).load(path).placeholder(R.drawable.ic_photo_holder).into(holder.image);
            // The check mark mirrors the item's selected flag. The flag itself is toggled by
            // PhotoSelectListener, which gets this section, the position and the activity.
            holder.check.setSelected(selected);
            holder.itemView.setOnClickListener(new PhotoSelectListener(this, position, PhotoActivity.this));
        }

        public final class ThumbHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final ImageView check;

            public ThumbHolder(View view) {
                super(view);
                this.image = view.findViewById(R.id.photo_image);
                this.check = view.findViewById(R.id.photo_check);
            }
        }
    }

    public interface Callback {
        void onChanged(int index);
    }

    // A group row: its name, selected size, select-all button and grid of thumbnails.
    public static class GroupHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;
        public final View selectButton;
        public final RecyclerView grid;

        public GroupHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.group_name);
            this.sizeView = view.findViewById(R.id.group_size);
            this.selectButton = view.findViewById(R.id.group_select);
            this.grid = view.findViewById(R.id.group_grid);
            // Thumbnails are laid out in four columns per row.
            this.grid.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        }
    }

    // The groups of screenshots or videos (by folder).
    public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
        public final ArrayList<PhotoAlbum> albums;

        public AlbumAdapter(ArrayList<PhotoAlbum> albums) {
            this.albums = albums;
        }

        @Override
        public int getItemCount() {
            return this.albums.size();
        }

        @Override
        public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_group, parent, false));
        }

        @Override
        public void onBindViewHolder(AlbumHolder holder, int position) {
            PhotoAlbum album = this.albums.get(position);
            long selectedSize = 0;
            // all starts true only for a non-empty album, so an empty row never shows as fully
            // selected. A single unselected item clears it.
            boolean all = !album.items.isEmpty();
            for (VideoItem item : album.items) {
                if (item.selected) {
                    selectedSize += item.size;
                } else {
                    all = false;
                }
            }
            holder.nameView.setText(album.name);
            holder.sizeView.setText(FileSizeFormatter.format(selectedSize));
            holder.selectButton.setSelected(all);
            // A new Section is built on every bind, so the grid shows the current flags. Its
            // callback is notifyItemChanged, which reruns this bind to refresh the size and the
            // select-all state.
            Section section = new Section(true, album.items, null, position, this::notifyItemChanged);
            holder.grid.setAdapter(section);
            // Select-all gets the holder, the album, the section and the activity, so it can
            // update the flags, the grid and the delete button together.
            holder.selectButton.setOnClickListener(new SelectAllListener(holder, album, section, PhotoActivity.this));
        }

        public final class AlbumHolder extends GroupHolder {
            public AlbumHolder(View view) {
                super(view);
            }
        }
    }

    // The groups of photos that are the same.
    public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.PhotoHolder> {
        public final ArrayList<PhotoFolder> folders;

        public FolderAdapter(ArrayList<PhotoFolder> folders) {
            this.folders = folders;
        }

        @Override
        public int getItemCount() {
            return this.folders.size();
        }

        @Override
        public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_group, parent, false));
        }

        @Override
        public void onBindViewHolder(PhotoHolder holder, int position) {
            PhotoFolder folder = this.folders.get(position);
            long selectedSize = 0;
            // Same rule as for albums: an empty group is never marked all-selected.
            boolean all = !folder.items.isEmpty();
            for (PhotoItem item : folder.items) {
                if (item.selected) {
                    selectedSize += item.size;
                } else {
                    all = false;
                }
            }
            holder.nameView.setText(folder.name);
            holder.sizeView.setText(FileSizeFormatter.format(selectedSize));
            holder.selectButton.setSelected(all);
            // Photo rows pass photos and leave videos null, so the section reads only the photos
            // list.
            Section section = new Section(false, null, folder.items, position, this::notifyItemChanged);
            holder.grid.setAdapter(section);
            holder.selectButton.setOnClickListener(new SelectAllListener(holder, folder, section, PhotoActivity.this));
        }

        public final class PhotoHolder extends GroupHolder {
            public PhotoHolder(View view) {
                super(view);
            }
        }
    }
}
