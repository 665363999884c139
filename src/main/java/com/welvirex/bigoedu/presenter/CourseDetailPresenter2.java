/*
 * Loads one course's detail and fills an intro view with it. loadDetail requests the course
 * through AlbumApi. On success the result is kept in course, posted on the default EventBus for
 * subscribers, and then bound to the view. showLongIntro relies on that earlier load. Errors are
 * ignored, so course keeps whatever it held before.
 */
package com.welvirex.bigoedu.presenter;

import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.contract.intro.CourseDetailPresenterApi;
import com.welvirex.bigoedu.contract.intro.CourseIntroView;
import com.welvirex.bigoedu.entity.CourseDetailBean;
import com.welvirex.bigoedu.entity.Result;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class CourseDetailPresenter2 implements CourseDetailPresenterApi {
    private CourseIntroView view;

    CourseDetailBean course;

    public CourseDetailPresenter2(CourseIntroView view){
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * Flags arrive as strings. Online and offline each show their badge when equal to "1", so both
     * can show at once. A promote price of "0.00" or "0" shows the free label. Otherwise a bought
     * course ("1") hides prices, and an unbought one shows the promote and original prices read
     * from course. loadDetail sets course to this same object before calling here.
     */
    private void bindDetail(CourseDetailBean detail){
        view.setTitleText(detail.getName());
        view.setTeacherName(detail.getUser_system_name());
        view.setLearnCount(detail.getStudy_count());
        view.setCourseDetail(detail.getShort_intro());

        // A long intro shorter than five characters counts as having no picture detail, so its
        // link is hidden; for example, a 3-character intro hides it.
        if(detail.getLong_intro().length() < 5){
            view.hideSeePicDetail();
        }

        if(detail.getOnline().equals("1")){
            if(detail.getOffline().equals("1")){
                view.showOnline();
                view.showOffline();
            }
            else{
                view.showOnline();
            }
        }
        else{
            if(detail.getOffline().equals("1")){
                view.showOffline();
            }
        }

        if(detail.getPromote_price().equals("0.00") || detail.getPromote_price().equals("0")){
            view.showFreePrice();
        }
        else{
            if(detail.getIs_buy().equals("1")){
                view.hidePriceLayout();
            }
            else{
                view.showPrices(course.getPromote_price(),course.getOrign_price());
            }
        }
    }

    @Override
    public void showLongIntro() {
        // course stays null until a load returns data, so an early tap opens nothing.
        if(course != null){
            view.openDetailWebView(course.getLong_intro());
        }
    }

    @Override
    public void loadDetail(String courseId) {
        // The anonymous TypeToken subclass keeps the generic Result<CourseDetailBean> type, which
        // a plain class literal would lose to erasure.
        Type type = new TypeToken<Result<CourseDetailBean>>(){}.getType();

        AlbumApi.getInstance().getAlbumDetail(courseId, type, new ResultCallback<CourseDetailBean>() {
            @Override
            public void error(int errorCode, String message) {

            }

            @Override
            public void success(Result<CourseDetailBean> result) {
                course = result.data;

                if(course != null){
                    // The post comes before binding, so subscribers get the bean even if binding
                    // later throws.
                    EventBus.getDefault().post(course);

                    bindDetail(course);
                }
            }
        });
    }
}
