/*
 * Shows one picture whose location is passed to newInstance; onCreate reads the location from the
 * arguments, and onViewCreated loads it either from the network or from local storage.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

public class DossierPhotoFragment extends BaseFragment {
    String picUrl = "";
    @Bind(R.id.dossier_photo_img)
    ImageView mImageView;


    public static DossierPhotoFragment newInstance(String picUrl) {
        Bundle args = new Bundle();
        args.putString("picUrl", picUrl);
        DossierPhotoFragment fragment = new DossierPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to be built through newInstance so that the arguments exist.
        picUrl = getArguments().getString("picUrl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dossierphoto, container, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remote pictures go through Glide, anything else is treated as a local file path
        if (picUrl.startsWith("http://") || picUrl.startsWith("https://")) {
            GlideUtil.loadImage(getActivity(), picUrl, mImageView, -1, -1, new BitmapTransformation[0]);
        } else {
            // decodeFile returns null when the file cannot be decoded, which leaves the ImageView
            // empty.
            Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
            mImageView.setImageBitmap(bitmap);
        }
    }

}
