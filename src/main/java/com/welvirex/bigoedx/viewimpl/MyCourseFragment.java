/*
 * Shows the user's course list in a list view whose header holds the avatar, the name, a login
 * prompt and study-day counters, while a presenter drives everything through the View2 methods.
 * The presenter field is filled only by setPresenter, and onCreateView calls init and resume on it
 * without a check, so setPresenter must run before the view is inflated. The list view, header
 * widgets and adapter exist only after onCreateView, so methods such as showCourses or
 * setAdapterListener fail if they are called earlier. The fragment stays registered with
 * ListenerDispatcher and TaskDispatcher from onCreate to onDestroy, and its loading and content
 * views come from LoadingFragment.
 */
package com.welvirex.bigoedx.viewimpl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.MyCourseAdapter;
import com.welvirex.bigoedx.base.MyApplication;
import com.welvirex.bigoedx.manager.ListenerDispatcher;
import com.welvirex.bigoedx.manager.TaskDispatcher;
import com.welvirex.bigoedx.manager.UserSession;
import com.welvirex.bigoedx.contract.PaperScrollContract;
import com.welvirex.bigoedx.entity.MyCourseItem;
import com.welvirex.bigoedx.callback.LoadingDisplay;
import com.welvirex.bigoedx.callback.ListViewCallback;
import com.welvirex.bigoedx.callback.ListViewImpl;
import com.welvirex.bigoedx.callback.MainCallback;
import com.welvirex.bigoedx.presenter.HomePresenter;
import com.welvirex.bigoedx.question.LoadingFragment;
import com.welvirex.bigoedx.util.CommonUtils;
import com.welvirex.bigoedu.view.LoadingView;
import com.welvirex.bigoedu.view.MyListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

public class MyCourseFragment extends LoadingFragment implements View.OnClickListener,LoadingDisplay, ListViewCallback,
        PaperScrollContract.View2 {
    private View mainView;
    private View headerView;
    private View emptyLayout;
    private MyListView listView;
    //---我的页面的一些组件---
    private SimpleDraweeView headImage;
    private TextView  userNameText;
    private TextView notLoginText;
    private TextView logRegText;
    private TextView lastLearnDayText;
    private TextView totalCountDayText;
    private  TextView titleText;
    private AutoLinearLayout userRecordLayout;
    private TextView emptyAddCourseText;
    private MainCallback emptyAddCourseListener;
    private MyCourseAdapter courseAdapter;
    /**
     * Scroll distance at which the title reaches full opacity in setHeaderAlpha, taken from
     * CommonUtils.dpToPx for 123, and computed once when the fragment object is built.
     */
    private float scrollThreshold= CommonUtils.dpToPx(MyApplication.getAppContext(),123);
    private PaperScrollContract.Presenter presenter;

    /**
     * Hands this view to a new HomePresenter. The presenter reference itself arrives only through
     * setPresenter.
     */
    public MyCourseFragment(){
          new HomePresenter(this);

  }

    @Override
    public void refreshCourses(){ presenter.refresh();
    }
     @Override
     public void setHeaderAlpha(int alpha_int){
         // Clamps the offset to scrollThreshold and then divides, so the title fades in linearly.
         // With a threshold of 246, an offset of 123 gives alpha 0.5, and any offset past 246
         // gives 1.0.
         alpha_int=alpha_int>scrollThreshold?(int)scrollThreshold:alpha_int;
         float alpha=alpha_int/scrollThreshold;
         titleText.setAlpha(alpha);
     }
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener){
         listView.setOnScrollListener(listener);
     }
    @Override
    public void setAdapterListener(MyCourseAdapter.OnItemRemoveListener listener){
        courseAdapter.setRemoveListener(listener);
      }
    @Override
    public void onEmptyAction(){

                    }

    /**
     * Must be set before the empty-layout add button is tapped, because onClick calls this
     * listener without a null check.
     */
    public  void setEmptyAddCourseListener(MainCallback listener){
        this.emptyAddCourseListener=listener;
      }
    @Override
    public void setListViewImpl(ListViewImpl listViewImpl) {
        listView.setmListViewImpl(listViewImpl);
  }

    @Override
    public void setPresenter(PaperScrollContract.Presenter presenter){
       this.presenter=presenter;
    }
    @Override
    public void setUserName(String userName){ userNameText.setText(userName);}

    @Override
    public void setUserHeadImage(String url){
        // Any URL shorter than five characters, including null and empty, falls back to the
        // bundled default head icon.
        if(url!=null&&url.length()>=5){
        headImage.setImageURI(url);
          }
        else{
        headImage.setImageResource(R.mipmap.icon_head_view_default);
        }
  }

    @Override
    public void showCourses(List<MyCourseItem> courseItems){

      courseAdapter.setItems(courseItems);
  }
    @Override
    public void setLastLearnDay(String last){
        // Null or empty input shows the text for "today" rather than leaving the earlier value in
        // place.
        if(last!=null&&!last.equals("")){
            lastLearnDayText.setText(last);
        }else{
            lastLearnDayText.setText("今天");
        }
    }
    @Override
    public void onRetry2(){

        presenter.onRetry();
   }

    @Override
    public void setTotalCountDay(String total){

        // Null or empty input shows a count of 0.
        if(total!=null&&!total.equals("")){
            totalCountDayText.setText(total);
        }else{

            totalCountDayText.setText("0");
        }

  }

    @Override
    public void showEmptyLayout(){emptyLayout.setVisibility(View.VISIBLE);}
    @Override
    public void hideEmptyLayout(){emptyLayout.setVisibility(View.GONE);}
    @Override
    public void showUserRecord(){userRecordLayout.setVisibility(View.VISIBLE);}

    @Override
    public void hideUserRecord(){userRecordLayout.setVisibility(View.GONE);}
    @Override
    public void showNotLoginText(){notLoginText.setVisibility(View.VISIBLE);}

    @Override
    public void showLoading() {
        showLoading4();
    }

    @Override
    public void hideNotLoginText(){notLoginText.setVisibility(View.GONE);}

    @Override
    public void hideLoading() {
        showContent();
    }

    @Override
    public void showLogRegText(){logRegText.setVisibility(View.VISIBLE);  }

    @Override
    public void showListLoading(){listView.hideFooter();}
    @Override
    public void hideListLoading(){listView.removeFooter();}
    @Override
    public void onLoginClick(){
        presenter.onLoginRequest();
    }
    @Override
    public void openLoginActivity(){
        getActivity().startActivity(new Intent(getActivity(),CommonRegLogActivity.class));
        getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.hold);
    }
    @Override
    public void showUserNameText(){
        userNameText.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideLogRegText(){logRegText.setVisibility(View.GONE);}

    @Override
    public void hideUserNameText(){
        userNameText.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View v) {
            // Dispatches on the clicked view's id. These three ids are the only views that
            // onCreateView registers with this listener.
            switch (v.getId()){
                case R.id.id_empty_add_course:
                    emptyAddCourseListener.onEmptyAddCourse();
                    break;
                // The avatar starts login only for a guest, so a signed-in user's tap does
                // nothing. The log-in/register text asks the presenter every time.
                case R.id.id_my_center_user_headview:
                    if(!UserSession.getInstance().isLoggedIn()){
                        presenter.onLoginClick();
                    }
                    break;
                case R.id.id_mycenter_user_logreg:
                    presenter.onLoginClick();
                    break;
                default:
                    break;
            }
    }

   @Override
   public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and removing in onDestroy keeps the fragment a dispatcher
        // listener across view recreation, not only while its view exists.
        ListenerDispatcher.addListener(this);
        TaskDispatcher.addListener(this);
   }

   @Override
   public void onDestroy() {
        // Removes both registrations made in onCreate before handing off to the superclass.
        ListenerDispatcher.removeListener(this);
        TaskDispatcher.removeListener(this);
        super.onDestroy();
   }

  @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
               // Both layouts are inflated without a parent. The header becomes the list's first
               // row rather than a child of mainView.
               mainView=layoutInflater.inflate(R.layout.fragment_my_course_layout,null);
               headerView=layoutInflater.inflate(R.layout.my_course_person_layout,null);
               listView=(MyListView)mainView.findViewById(R.id.id_my_course_listview);
               emptyLayout=mainView.findViewById(R.id.id_my_course_empty_layout);
               headImage=(SimpleDraweeView)headerView.findViewById(R.id.id_my_center_user_headview);
              headImage.setOnClickListener(this);
               userNameText=(TextView)headerView.findViewById(R.id.id_mycenter_user_name);
                logRegText=(TextView)headerView.findViewById(R.id.id_mycenter_user_logreg);
               logRegText.setOnClickListener(this);
              notLoginText=(TextView)headerView.findViewById(R.id.id_not_login_text);
               lastLearnDayText=(TextView)headerView.findViewById(R.id.id_last_learn_day);
              totalCountDayText=(TextView)headerView.findViewById(R.id.id_total_count_day);
               userRecordLayout=(AutoLinearLayout)headerView.findViewById(R.id.id_user_record_layout);
               titleText=(TextView)mainView.findViewById(R.id.id_my_course_title);
              emptyAddCourseText=(TextView)emptyLayout.findViewById(R.id.id_empty_add_course);
              emptyAddCourseText.setOnClickListener(this);
                      // loadingView and contentView are fields inherited from LoadingFragment, and
                      // showLoading4 and showContent use them.
                      loadingView=(LoadingView)mainView.findViewById(R.id.id_loading_view);
                      contentView = (mainView.findViewById(R.id.id_load_image_layout));
                      // The header is attached before setAdapter, which is the order a standard
                      // ListView needs on older platform versions. Passing true makes the header
                      // row selectable.
                      listView.addHeaderView(headerView,null,true);
                      listView.setHeaderDividersEnabled(false);

                       courseAdapter=new MyCourseAdapter(getActivity());
                       listView.setAdapter(courseAdapter);
               // Presenter calls come last because its View2 callbacks write into the widgets
               // looked up above.
               presenter.init();
               presenter.resume();
               return mainView;
       }



}
