/*
 * Lists the device's image folders and, when one is tapped, opens a grid of that folder's images
 * for picking. onCreateView queries the media store for all non-GIF images, newest first, and
 * loadBuckets turns those rows into folder entries shown through the list adapter. A tap collects
 * every image path of the chosen folder into an intent for the grid screen. That screen is started
 * from the host activity with request code 36, and the intent also carries the bucket index and
 * the original-image flag.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.PauseOnScrollListener;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.SelectImgListViewAdapter;
import com.sylevo.cp365.provider.BucketEntry;
import com.sylevo.cp365.ui.activity.SelectImgGridViewActivity;
import com.sylevo.cp365.util.MediaChooserUtil;

import java.util.ArrayList;

public class BucketImageFragment
        extends BaseFragment {
    /**
     * Rebuilt in onCreateView before loading, so a recreated view does not keep the previous
     * folders.
     */
    ArrayList<BucketEntry> entries;
    final String className = BucketImageFragment.class.getSimpleName();
    /**
     * Read from the arguments that newInstance sets, and only passed on to the grid screen.
     */
    int bucketIndex;
    private ListView listView;
    private SelectImgListViewAdapter adapter;
    private final int modeFirst = 0;
    private final int modeSecond = 1;
    private final int modeThird = 2;
    /**
     * Set through setNeedOriginal and forwarded unchanged to the grid screen; it defaults to
     * false.
     */
    boolean isNeedOriginal;

    public BucketImageFragment() {
        // Retaining the instance keeps fields such as isNeedOriginal when the host activity is
        // recreated.
        this.setRetainInstance(true);
    }

    /**
     * Expects the columns in the order bucket id, folder name, file path, matching the projection
     * in onCreateView.
     */
    private void loadBuckets(final Cursor cursor) {
        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
        } else {
            try {
                while (cursor.moveToNext()) {
                    final BucketEntry entry = new BucketEntry(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                    // Duplicates are detected with BucketEntry.equals, so whether two images from
                    // one folder give one entry depends on what that method compares.
                    if (!this.entries.contains(entry)) {
                        this.entries.add(entry);
                    }
                }
                // The adapter is attached only when the query returned rows; with none, the list
                // has no adapter and shows nothing.
                if (cursor.getCount() > 0) {
                    this.adapter = new SelectImgListViewAdapter(this.getActivity(), this.entries);
                    this.listView.setAdapter(this.adapter);
                }
            } finally {
                // The cursor is closed even if reading a row throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    public static BucketImageFragment newInstance(final int n) {
        final BucketImageFragment bucketImageFragment = new BucketImageFragment();
        final Bundle arguments = new Bundle();
        arguments.putInt(MediaChooserUtil.KEY_BUCKET_INDEX, n);
        bucketImageFragment.setArguments(arguments);
        return bucketImageFragment;
    }

    public final void setNeedOriginal(final boolean b) {
        this.isNeedOriginal = b;
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.select_img_fragment_layout, viewGroup, false);

        this.listView = (ListView) inflate.findViewById(R.id.select_img_fragment_listview);
        this.listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        this.entries = new ArrayList();
        this.bucketIndex = this.getArguments().getInt(MediaChooserUtil.KEY_BUCKET_INDEX);
        // Rows arrive newest first, so the first row kept for a folder carries that folder's
        // newest image path.
        this.loadBuckets(this.getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"bucket_id", "bucket_display_name", "_data"}, "mime_type != 'image/gif'", null, "datetaken" + " DESC"));
        this.listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
                // The tap position indexes entries directly, which lines up because the adapter
                // was built from the same list.
                final String bucketName = BucketImageFragment.this.entries.get(n).getBucketName();
                final Cursor cursor = MediaChooserUtil.queryBucketImages(BucketImageFragment.this.getActivity(), bucketName);
                final ArrayList<String> list = new ArrayList<String>();
                // Copies every path in the folder by position before the cursor is closed.
                for (int i = 0; i < cursor.getCount(); ++i) {
                    cursor.moveToPosition(i);
                    list.add(cursor.getString(cursor.getColumnIndex("_data")).toString());
                }
                cursor.close();
                final Intent intent = new Intent(BucketImageFragment.this.getActivity(), SelectImgGridViewActivity.class);
                intent.putStringArrayListExtra("img_list", list);
                intent.putExtra("isNeedOriginal", BucketImageFragment.this.isNeedOriginal);
                intent.putExtra(MediaChooserUtil.KEY_BUCKET_INDEX, BucketImageFragment.this.bucketIndex);
                // Started from the activity rather than the fragment, so the result for code 36
                // arrives in the activity's onActivityResult.
                BucketImageFragment.this.getActivity().startActivityForResult(intent, 36);
            }
        });

        return inflate;
    }
}
