/*
 * Lets the user pick an exam service point from a list fetched for the stored city. onCreate sets
 * up a vertical RecyclerView and requests the points; PointListLoader copies a successful result
 * into pointList, which the adapter reads for both its count and its rows. Tapping a row's address
 * opens MedicallyMapViewActivity for that point through PointMapOpener, while tapping the row
 * itself returns the chosen point to the caller through PointChoiceListener and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.JinYuPointData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.ArrayList;

import rx.functions.Action1;

public class MedicallyExamPlaceActivity extends BaseActivity{
	  @Bind(R.id.medically_exam_place_recyclerview)
	    RecyclerView mRecyclerView;
	    MedicallyAdapte adapter;
	    /**
	     * Shared between the loader and the adapter: PointListLoader replaces its contents, and
	     * getItemCount and onBindViewHolder read it, so adapter positions index straight into this
	     * list.
	     */
	    public ArrayList<JinYuPointData.DataBean> pointList = new ArrayList<>();

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.medically_exam_place_layout);
	        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
	        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
	        // The layout manager must be set for the RecyclerView to lay out any rows; without one
	        // it shows nothing.
	        mRecyclerView.setLayoutManager(mLinearLayoutManager);
	        adapter = new MedicallyAdapte();
	        mRecyclerView.setAdapter(adapter);
	        
	        // With no stored city code, the request goes out with an empty string. Results fill
	        // pointList through PointListLoader, and errors go to the default
	        // ErrorAction.
	        bindObservable(mAppClient.getJinYuPointList(CaiboSetting.getString2(this, "CITYCODE", "")),
					new PointListLoader(this), new ErrorAction(this));
	        
	    }
	    
	    /**
	     * Adapter over the activity's pointList; as an inner class it reads the list directly, and
	     * each bind installs fresh listeners holding this adapter and the row's DataBean.
	     */
	    public class MedicallyAdapte extends RecyclerView.Adapter<MedicallyAdapte.MedicallyViewHolder> {

	        // Gives the item click listeners access to the hosting activity
	        MedicallyExamPlaceActivity getActivity() {
	            return MedicallyExamPlaceActivity.this;
	        }
	
	        @Override
	        public MedicallyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.medically_place_item, parent, false);
	            MedicallyViewHolder holder = new MedicallyViewHolder(view);
	            return holder;
	        }

	        @Override
	        public void onBindViewHolder(final MedicallyViewHolder holder, int position) {
	        	// Listeners are replaced on every bind, so a recycled holder acts on the point now
	        	// shown at this position rather than the one it showed before.
	        	final JinYuPointData.DataBean dataBean=pointList.get(position);
	        	holder.medicallyPlaceItemHospitalNameTv.setText(dataBean.getAccpet());
	        	// The contact line joins name and mobile with three spaces; PointMapOpener builds
	        	// the same text for the map screen's addressBottom.
	        	holder.medicallyPlaceItemNurseNameTv.setText(dataBean.getName()+"   "+dataBean.getMobile());
	        	holder.medicallyPlaceItemPostionTv.setText(dataBean.getAddress());
	        	holder.medicallyPlaceItemPostionTv.setOnClickListener(new PointMapOpener(this, dataBean));
	        	
	        	holder.itemView.setOnClickListener(new PointChoiceListener(this, holder, dataBean));
	         
	        }

	        @Override
	        public int getItemCount() {
	            return pointList.size();
	        }

	        public class MedicallyViewHolder extends RecyclerView.ViewHolder {
	            @Bind(R.id.medically_place_item_hospital_name_tv)
	            TextView medicallyPlaceItemHospitalNameTv;
	            @Bind(R.id.medically_place_item_nurse_name_tv)
	            TextView medicallyPlaceItemNurseNameTv;
	            @Bind(R.id.medically_place_item_checkbox)
	            CheckBox medicallyPlaceItemCheckbox;
	            @Bind(R.id.medically_place_item_postion_tv)
	            TextView medicallyPlaceItemPostionTv;

	            public MedicallyViewHolder(View view) {
	                super(view);
	                // Binding here runs the generated view holder binder, filling the four @Bind
	                // fields before onBindViewHolder uses them.
	                ButterKnife.bind(this, view);
	            }
	        }

	    }

    /**
     * Success callback for the point request; results with a code other than "0000" are ignored,
     * leaving the list as it was.
     */
    private static class PointListLoader
      implements Action1<JinYuPointData>
    {
      final MedicallyExamPlaceActivity activity;

      PointListLoader(MedicallyExamPlaceActivity activity)
      {
        this.activity = activity;
      }
  
      public void call(JinYuPointData pointData)
      {
        if (pointData.getCode().equals("0000"))
        {
          this.activity.pointList.clear();
          // Points are appended and the adapter notified only when the response carries at least
          // one entry.
          if (pointData.getData().size() > 0)
          {
            this.activity.pointList.addAll(pointData.getData());
            this.activity.adapter.notifyDataSetChanged();
          }
        }
      }
    }

    /**
     * Opens the map screen for one point, passing the values MedicallyMapViewActivity reads in
     * onCreate.
     */
    private static class PointMapOpener
      implements View.OnClickListener
    {
      final MedicallyExamPlaceActivity.MedicallyAdapte adapter;
      final JinYuPointData.DataBean dataBean;

      PointMapOpener(MedicallyExamPlaceActivity.MedicallyAdapte adapter, JinYuPointData.DataBean dataBean)
      {
        this.adapter = adapter;
        this.dataBean = dataBean;
      }
  
      public void onClick(View view)
      {
        Intent intent = new Intent(this.adapter.getActivity(), MedicallyMapViewActivity.class);
        // Coordinates travel as one string, latitude then longitude joined by an underscore: 31.2
        // and 121.4 become "31.2_121.4", and the map screen splits on "_", parsing index 0 as
        // latitude and index 1 as longitude.
        intent.putExtra("p_latitude_longitude", this.dataBean.getLatitude() + "_" + this.dataBean.getLongitude());
        intent.putExtra("title", this.dataBean.getAccpet());
        intent.putExtra("address", this.dataBean.getAddress());
        intent.putExtra("addressBottom", this.dataBean.getName() + "   " + this.dataBean.getMobile());
        intent.putExtra("mobile", this.dataBean.getMobile());
        this.adapter.getActivity().startActivity(intent);
      }
    }

    /**
     * Handles a tap on a whole row by returning that row's point to the activity that started this
     * screen.
     */
    private static class PointChoiceListener
      implements View.OnClickListener
    {
      final MedicallyExamPlaceActivity.MedicallyAdapte adapter;
      final MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder holder;
      final JinYuPointData.DataBean dataBean;

      PointChoiceListener(MedicallyExamPlaceActivity.MedicallyAdapte adapter, MedicallyExamPlaceActivity.MedicallyAdapte.MedicallyViewHolder holder, JinYuPointData.DataBean dataBean)
      {
        this.adapter = adapter;
        this.holder = holder;
        this.dataBean = dataBean;
      }
  
      /**
       * The box is checked only as brief feedback, since the activity finishes right away. The
       * DataBean goes back serialized under "pointinfo" with RESULT_OK.
       */
      public void onClick(View view)
      {
        this.holder.medicallyPlaceItemCheckbox.setChecked(true);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pointinfo", this.dataBean);
        intent.putExtras(bundle);
        this.adapter.getActivity().setResult(Activity.RESULT_OK, intent);
        this.adapter.getActivity().finish();
      }
    }
}
