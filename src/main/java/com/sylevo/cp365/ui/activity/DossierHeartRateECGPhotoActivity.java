/*
 * Shows one ECG image full screen. The path comes from the pngFileName extra and Glide loads it
 * into the bound PhotoView.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.sylevo.cp365.R;

import io.rong.photoview.PhotoView;

public class DossierHeartRateECGPhotoActivity extends BaseActivity{

	@Bind(R.id.photoview)
    PhotoView photoview;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dossier_heart_rate_ecgphoto);
		// Binding must follow setContentView so that photoview can be found in the inflated
		// layout.
		ButterKnife.bind(this);
		
		String filePath=getIntent().getStringExtra("pngFileName");
		if(filePath.startsWith("http")){
			Glide.with(this)
            .load(filePath)
            .priority(Priority.HIGH)
            .into(photoview);
		}else{
			Glide.with(this)
            .load("file://" + filePath)
            .priority(Priority.HIGH)
            .into(photoview);
		}
	}

}
