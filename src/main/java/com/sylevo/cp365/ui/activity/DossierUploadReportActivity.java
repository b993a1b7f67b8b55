/*
 * Collects report pictures for a dossier record and uploads the new ones one after another.
 * pictures holds everything shown in the ViewPager, and localPaths holds the subset that still
 * needs uploading. Picking an image copies it into the cache directory and adds its path to both
 * lists. Submit starts uploadNext, which uploads the head of localPaths, swaps that path in
 * pictures for the returned URL, and calls itself again until localPaths is empty. It then returns
 * pictures.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.fragment.DossierPhotoFragment;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Shows the report pictures of a dossier record ("piclist") and uploads pictures picked from the
 * gallery as examination material. When every new picture is uploaded the screen closes with
 * RESULT_OK and the full picture list in "piclist".
 */
public class DossierUploadReportActivity extends BaseActivity {

    /**
     * Lets onActivityResult tell the gallery pick apart from other results.
     */
    static final int REQUEST_PICK_IMAGE = 1001;

    ViewPager viewPager;
    TextView countTv;
    PhotoAdapter adapter;

    /**
     * Every picture shown: uploaded URLs first, then local paths still to upload.
     */
    ArrayList<String> pictures = new ArrayList<>();
    /**
     * Local file paths still waiting for upload. Each one also appears in pictures until its
     * upload succeeds.
     */
    ArrayList<String> localPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dossier_upload_report);
        setActionBarTitleMethod("上传报告");
        // With no "piclist" extra, the screen starts with no pictures.
        if (getIntent().getStringArrayListExtra("piclist") != null) {
            pictures.addAll(getIntent().getStringArrayListExtra("piclist"));
        }

        viewPager = (ViewPager) findViewById(R.id.upload_report_viewpager);
        countTv = (TextView) findViewById(R.id.upload_report_count_tv);
        adapter = new PhotoAdapter();
        viewPager.setAdapter(adapter);
        showCount();

        findViewById(R.id.upload_report_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with an image type lets any installed picker return a content
                // Uri.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.upload_report_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting needs at least one newly picked picture. Already uploaded URLs alone
                // are not enough.
                if (localPaths.isEmpty()) {
                    showToast("请添加报告图片");
                    return;
                }
                showDialog("上传中...");
                uploadNext();
            }
        });
    }

    void showCount() {
        countTv.setText("共" + pictures.size() + "张");
    }

    /**
     * Uploads the first waiting picture and replaces its path by the returned URL; when none is
     * left the screen closes.
     */
    void uploadNext() {
        if (localPaths.isEmpty()) {
            closeDialog();
            showToast("上传成功");
            Intent data = new Intent();
            data.putStringArrayListExtra("piclist", pictures);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Uploads run strictly one at a time. The next one starts only from the success callback
        // below.
        final String path = localPaths.get(0);
        bindObservable(mAppClient.uploadPic(path, UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getDescription(), UpLoadServiceEnmu.UPLOADJIANCHAZILIAO.getCode()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData data) {
                        if (TextUtils.equals("0000", data.getCode())) {
                            // Remove the path and swap in the URL before recursing, so the next
                            // call sees one fewer path. Paths are unique because each copy is
                            // named by its timestamp, so indexOf finds the right entry.
                            localPaths.remove(path);
                            pictures.set(pictures.indexOf(path), data.getUrl());
                            uploadNext();
                        } else {
                            // On a failed code the chain stops. Pictures already uploaded keep
                            // their URLs, and the remaining paths stay queued, so pressing submit
                            // again resumes from this picture.
                            closeDialog();
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // A thrown error also stops the chain with the queue intact.
                        super.call(throwable);
                        closeDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no Uri, changes nothing.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // the picked content is copied to a file, since uploads take a local path
            File file = new File(getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
            // The streams are declared outside the try so the finally block can close whichever of
            // them were opened.
            InputStream in = null;
            OutputStream out = null;
            try {
                in = getContentResolver().openInputStream(data.getData());
                out = new FileOutputStream(file);
                IOUtils.copy(in, out);
            } catch (Exception e) {
                showToast("图片读取失败");
                // On a read or copy failure the picture is not added to either list. The finally
                // block still closes both streams.
                return;
            } finally {
                IOUtils.closeQuietly(in);
                IOUtils.closeQuietly(out);
            }
            // New pictures go at the end of both lists, behind the uploaded URLs, which keeps the
            // order described on pictures.
            localPaths.add(file.getAbsolutePath());
            pictures.add(file.getAbsolutePath());
            adapter.notifyDataSetChanged();
            // Jumps to the page just added so the user sees the picked image.
            viewPager.setCurrentItem(pictures.size() - 1);
            showCount();
        }
    }

    class PhotoAdapter extends FragmentStatePagerAdapter {

        PhotoAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a fresh fragment built from the entry's current value, which is a URL
            // or a local path.
            return DossierPhotoFragment.newInstance(pictures.get(position));
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        /**
         * Returning POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages
         * instead of keeping the existing fragments.
         */
        @Override
        public int getItemPosition(Object object) {
            // pages are rebuilt after an upload replaces a path by its URL
            return POSITION_NONE;
        }
    }
}
