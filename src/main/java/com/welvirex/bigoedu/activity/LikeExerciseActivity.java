/*
 * Lists every liked question stored locally, across all papers, and lets the user open one or
 * swipe items away. loadLikedList reads all SingleQuestionBean rows, keeps the liked ones, removes
 * duplicates and gives the list to the adapter. Tapping an item puts that question into
 * PaperSession and opens LikeExerciseDetailActivity. Swipe deletion arrives through
 * MyListViewMoveDelete's callback, which updates the database through removeItem and then the
 * in-memory list. The back button is disabled while a swipe is open.
 */
package com.welvirex.bigoedu.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.ErrorQuestionAdapter;
import com.welvirex.bigoedu.base.BaseActivity;
import com.welvirex.bigoedu.base.MyApplication;
import com.welvirex.bigoedu.bean.SingleQuestionBean;
import com.welvirex.bigoedu.manager.PaperSession;
import com.welvirex.bigoedu.util.StringUtils;
import com.welvirex.bigoedu.view.MyListViewMoveDelete;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 收藏的题
 *
 */
public class LikeExerciseActivity extends BaseActivity {

    private String tag = LikeExerciseActivity.class.getName();
    private MyListViewMoveDelete listView;
    ErrorQuestionAdapter adapter;
    private List<SingleQuestionBean> dbList;
    private View noDataLayout;
    private TextView titleText;
    private ImageView backImage;
    /**
     * Positions from the list view index straight into this list, so it must match the adapter's
     * data in content and order.
     */
    List<SingleQuestionBean> likedList = new ArrayList<SingleQuestionBean>();

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.id_title_back_image);
        titleText = (TextView) findViewById(R.id.id_title_center_text);
        titleText.setText(R.string.mycenter_user_collect);
        backImage.setVisibility(View.VISIBLE);
        backImage.setOnClickListener(this);
        listView = (MyListViewMoveDelete) findViewById(R.id.id_error_exercise_listview);

        noDataLayout = findViewById(R.id.id_no_data_layout);
        TextView noDataText = (TextView) findViewById(R.id.id_no_data_text);
        noDataText.setText(R.string.like_exercise_no_data);


        adapter = new ErrorQuestionAdapter(MyApplication.getAppContext());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into likedList because the adapter was given that
                // same list.
                SingleQuestionBean bean = likedList.get(position);
                PaperSession.getInstance().setmCurrentQuestion(bean);
                startActivity(new Intent(LikeExerciseActivity.this,
                        LikeExerciseDetailActivity.class));
            }
        });

        listView.setmListViewImpl(new MyListViewMoveDelete.ListViewImpl() {
            @Override
            public void removeItems(List<Integer> positions) {
                // Each position is cleared in the database first, while likedList still holds the
                // bean, and then removed from the list. The adapter is refreshed after every
                // removal, and the empty view replaces the list once nothing is left.
                int size = positions.size();
                for (int i = 0; i < size; i++) {
                    int position = positions.get(i);
                    removeItem(position);
                    likedList.remove(position);
                    adapter.setData(likedList);
                    if (likedList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onSwipRightForward() {
                backImage.setEnabled(false);

            }

            @Override
            public void onSwiperLeftBack() {
                backImage.setEnabled(true);

            }
        });
    }

    /**
     * A question flagged as an error keeps its row and only loses its liked flag. Any other
     * question's row is deleted, and the isError = "0" condition keeps error rows out of that
     * delete.
     */
    private void removeItem(int position){
        SingleQuestionBean bean = likedList.get(position);
        if(bean.isError()){ //如果本身是错题，只需要把收藏状态改为false;
            ContentValues values = new ContentValues();
            values.put("isLiked", false);
            DataSupport.updateAll(SingleQuestionBean.class, values, "paperId = ? and " +
                    "question_id = ?", bean.getPaperId(), bean.getQuestion_id());
        }else{//如果不是错题，只能直接从数据库删除
            DataSupport.deleteAll(SingleQuestionBean.class, "paperId = ? and question_id = ? " +
                            "and isError = ?",
                    bean.getPaperId(), bean.getQuestion_id(),"0");
        }
    }

    private void loadLikedList() {
        // The true argument makes LitePal load associated records eagerly with each question.
        dbList = DataSupport.findAll(SingleQuestionBean.class, true);
        int size = dbList.size();
        for (int i = 0; i < size; i++) {
            if (dbList.get(i).isLiked()) {
                likedList.add(dbList.get(i));
            }
        }
        // The de-duplicated list replaces likedList before the adapter gets it, so click and swipe
        // positions match what is shown.
        likedList = StringUtils.deleteDulList(likedList);
        adapter.setData(likedList);

        // Only the empty view is toggled here; the list view's own visibility is changed only by
        // the swipe callback.
        if (likedList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            SingleQuestionBean bean = likedList.get(0);
            noDataLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_exercise_layout);
        initViews();
        loadLikedList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_title_back_image:
                finish();
                break;
        }
    }
}
