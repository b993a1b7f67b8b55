/*
 * Shows the user's bonus amount, passed in the intent as "myBonus". It offers a link to redeem
 * codes and an underlined link that opens a project introduction page at the "h5_url" address from
 * the same intent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;

/**
 * 我的奖金
 */
public class PersonalBonusesActivity extends BaseActivity {
	@Bind(R.id.bonuses_number) TextView bonuses_number;
	@Bind(R.id.mine_qrearn) TextView mine_qrearn;
	@Bind(R.id.how_toget_binuses) TextView how_toget_binuses;
	@Bind(R.id.toolbar_actionbar) Toolbar toolbarActionbar;
	
	String projectUrl = "";
	String myBonus = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_bonuses);
		getSupportActionBar().setTitle("我的奖金");
		
		mine_qrearn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				RedeemCodeActivity.start(PersonalBonusesActivity.this);
			}
		});
		
		// setFlags replaces every other paint flag with just the underline flag.
		how_toget_binuses.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		
		projectUrl = getIntent().getStringExtra("h5_url");
		myBonus = getIntent().getStringExtra("myBonus");
		
		// A value that starts with a dot gets a leading zero, so ".5" becomes "0.5". The intent
		// must carry "myBonus", because indexOf is called on it directly.
		if(myBonus.indexOf(".") == 0){
			myBonus = "0" + myBonus;
		}
		
		bonuses_number.setText(myBonus);
		
	}
	
	@OnClick(R.id.how_toget_binuses) void  goTOBonusesDesc(){
		Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
		intent.putExtra("projectUrl", projectUrl);
		startActivity(intent);
	}
}
