/*
 * Shows five monitoring categories in a three-column grid, and each tap opens that category's
 * activity for the user passed to newInstance. A model's position in the list serves as the index
 * into activityClasses and, plus one, as the monitorId extra, so the model list and
 * activityClasses must stay in the same order. onCreateView builds the models, attaches the
 * adapter, a GridLayoutManager and a divider decoration, and reads healthInfoId from the hosting
 * DossierUserInfoActivity. Taps are refused with a toast while userId is empty.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.DossierBloodFatActivity;
import com.sylevo.cp365.ui.activity.DossierDiabetesActivity;
import com.sylevo.cp365.ui.activity.DossierHeartRateActivity;
import com.sylevo.cp365.ui.activity.DossierHypertensionActivity;
import com.sylevo.cp365.ui.activity.DossierMedicalRecordsActivity;
import com.sylevo.cp365.ui.activity.DossierUserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class DossierJianCeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private DossierJianCeAdapter adapter;
    String userId;
    String healthInfoId;
    /**
     * Order matches the models built in onCreateView: position 0 opens DossierHypertensionActivity
     * with monitorId "1", and position 4 opens DossierMedicalRecordsActivity with monitorId "5".
     */
    Class[] activityClasses = new Class[]{DossierHypertensionActivity.class, DossierDiabetesActivity.class,
            DossierBloodFatActivity.class, DossierHeartRateActivity.class,
            DossierMedicalRecordsActivity.class};

    public static DossierJianCeFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        DossierJianCeFragment fragment = new DossierJianCeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getArguments().getString("userId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dossier_jian_ce, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_dossierjiance);
        List<DossierJianCeModel> models = new ArrayList<>();
        models.add(new DossierJianCeModel(R.drawable.icon_blood_pressure, "血压"));
        models.add(new DossierJianCeModel(R.drawable.icon_blood_sugar, "血糖"));
        models.add(new DossierJianCeModel(R.drawable.icon_blood_fat, "血脂"));
        models.add(new DossierJianCeModel(R.drawable.icon_heart_rate, "心率"));
        models.add(new DossierJianCeModel(R.drawable.icon_record, "诊疗记录"));
        adapter = new DossierJianCeAdapter(getActivity(), models);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new MyGridItemDecoration(getActivity()));
        // Concatenating with "" yields a String, so a null id becomes "null".
        healthInfoId = "" + ((DossierUserInfoActivity) getActivity()).userInfo.getHealthInfoId();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    //RecyclerView分割线
    private class MyGridItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * The theme's listDivider drawable; its intrinsic width and height set both the offsets
         * and the drawn lines.
         */
        private Drawable divider;

        public MyGridItemDecoration(Context context) {
            // The TypedArray is recycled right after reading, so only the drawable is kept.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            divider = a.getDrawable(0);
            a.recycle();
        }


        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            //判断最后一行
            int spanCount = -1;
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                // spanCount stays -1 when the manager is neither a grid nor a staggered grid.
                spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            }
            int childCount = parent.getAdapter().getItemCount();
            boolean isLast = false;
            RecyclerView.LayoutManager layoutManager1 = parent.getLayoutManager();
            if (layoutManager1 instanceof GridLayoutManager) {
                // Marks the positions in the final partial row; with 5 items and 3 spans, 5 - 5%3
                // = 3, so positions 3 and 4 count, while with 6 items none do.
                isLast = itemPosition >= childCount - childCount % spanCount;
            } else if (layoutManager1 instanceof StaggeredGridLayoutManager) {
                int orientation = ((StaggeredGridLayoutManager) layoutManager1).getOrientation();
                if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                    isLast = itemPosition >= childCount - childCount % spanCount;
                } else {
                    // In a horizontal staggered grid the roles swap: the item ending each span
                    // group counts as last.
                    isLast = (itemPosition + 1) % spanCount == 0;
                }
            }

            if (isLast) {
                // Last-row items get a right offset only, with no bottom offset.
                outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
            } else {
                boolean isBottom = false;
                RecyclerView.LayoutManager layoutManager2 = parent.getLayoutManager();
                if (layoutManager2 instanceof GridLayoutManager) {
                    // True for each item that ends a row; with 5 items and 3 spans, position 2
                    // gets a bottom offset only, positions 0 and 1 get both offsets, and positions
                    // 3 and 4 get only a right offset.
                    isBottom = (itemPosition + 1) % spanCount == 0;
                } else if (layoutManager2 instanceof StaggeredGridLayoutManager) {
                    int orientation = ((StaggeredGridLayoutManager) layoutManager2).getOrientation();
                    if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                        isBottom = (itemPosition + 1) % spanCount == 0;
                    } else {
                        isBottom = itemPosition >= childCount - childCount % spanCount;
                    }
                }
                if (isBottom)
                    outRect.set(0, 0, 0, divider.getIntrinsicHeight());
                else
                    outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());

            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // The first pass draws a horizontal line under each visible child, extended by the
            // divider width so the corners where lines cross are covered.
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin + divider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }


            // The second pass draws a vertical line along the right edge of each visible child.
            childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                int right = left + divider.getIntrinsicWidth();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    private class DossierJianCeModel {
        private int iconRes;
        private String title;

        public DossierJianCeModel(int iconRes, String title) {
            this.iconRes = iconRes;
            this.title = title;
        }

        public final int getIconRes() {
            return iconRes;
        }

        public final String getTitle() {
            return title;
        }
    }

    /**
     * Binds the fixed model list; a click maps the cell's position to both the target activity and
     * the monitorId.
     */
    class DossierJianCeAdapter extends RecyclerView.Adapter {

        private List<DossierJianCeModel> models;
        private Context context;

        public DossierJianCeAdapter(Context context, List<DossierJianCeModel> models) {
            this.context = context;
            this.models = models;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dossierjiance, parent, false);
            return new MyViewHolder(view);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.icon.setImageResource(models.get(position).getIconRes());
            viewHolder.title.setText(models.get(position).getTitle());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no userId, no activity is started.
                    if (TextUtils.isEmpty(userId)) {
                        showToast2("请完善基本信息");
                    } else {
                        Intent intent = new Intent(getActivity(), activityClasses[position]);
                        intent.putExtra("userId", userId);
                        // monitorId is the one-based position, e.g. "3" for the third cell.
                        intent.putExtra("monitorId", (position + 1) + "");
                        intent.putExtra("healthInfoId", healthInfoId);
                        getActivity().startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView icon;
            TextView title;

            public MyViewHolder(View itemView) {
                super(itemView);
                icon = (ImageView) itemView.findViewById(R.id.img_item_dossierjiance);
                title = (TextView) itemView.findViewById(R.id.tv_item_dossoerjiance);
            }
        }


    }
}
