/*
 * Hosts a BucketImageFragment configured from the launch intent's select type and "isNeedOriginal"
 * flag, and passes on results delivered to this activity. When a result arrives with data, its
 * result code and intent become this activity's result. RESULT_OK also finishes it, so a completed
 * pick closes the chain back to the caller.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.BucketImageFragment;
import com.sylevo.cp365.util.MediaChooserUtil;

public class SelectImgActivity extends BaseActivity{


	View.OnClickListener clickListener;
	private BucketImageFragment bucketFragment;
	@Bind(R.id.frameLayout)
	FrameLayout frameLayout;
	public SelectImgActivity() {
		clickListener = new View.OnClickListener() {

			public void onClick(View v) {
					switch (v.getId()) {

					}
			}
		};
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data are ignored, so this activity's result stays as it was and the
		// screen stays open.
		if (data != null) {
			Bundle bundle = data.getExtras();
			setResult(resultCode, data);
			if(resultCode == RESULT_OK){
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_img_activity_layout);
		ButterKnife.bind( this);
		// -1 is used when the caller sets no select type.
		int selectType = getIntent().getIntExtra(MediaChooserUtil.KEY_SELECT_TYPE, -1);
		boolean needOriginal = getIntent().getBooleanExtra("isNeedOriginal",false);
		// bucketFragment is null on every new instance, so each onCreate builds a fresh fragment
		// and replace swaps it into the frame.
		if(bucketFragment ==null)
		{
			bucketFragment = BucketImageFragment.newInstance(selectType);
			bucketFragment.setNeedOriginal(needOriginal);
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.frameLayout,bucketFragment).commit();
	}


}
