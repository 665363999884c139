/*
 * Lists a course's chapters, each row showing the chapter name above a nested list of that
 * chapter's video entries. Tapping an entry checks login and purchase, then requests that entry's
 * video address, decrypts it and posts the result on the default EventBus for a subscriber
 * elsewhere. The selected video id lives in this adapter and is handed to every nested list only
 * when rows are bound. setVideoSelectPosition therefore triggers a rebind itself.
 */
package com.welvirex.bigoedu.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.adapter.BaseListAdapter;
import com.welvirex.bigoedu.adapter.CatlogListAdapter;
import com.welvirex.bigoedu.api.AlbumApi;
import com.welvirex.bigoedu.api.callback.ResultCallback;
import com.welvirex.bigoedu.common.EventDispatcher;
import com.welvirex.bigoedu.common.UserSession;
import com.welvirex.bigoedu.util.AesDecryptor;
import com.welvirex.bigoedu.util.LogUtil;
import com.welvirex.bigoedu.util.ToastUtil;
import com.welvirex.bigoedu.view.MyListViews;
import com.welvirex.bigoedu.viewimpl.CourseDetailActivity;
import com.google.gson.reflect.TypeToken;
import org.greenrobot.eventbus.EventBus;
import com.zhy.autolayout.utils.AutoUtils;

public class CourseCatlogChapterAdapter extends BaseListAdapter {

    /**
     * The id of the video to mark as chosen. It starts empty and reaches the nested adapters only
     * when getView runs again.
     */
    private String mVideoId;
    String mCourseId;

    public CourseCatlogChapterAdapter(String mCourseId,Context mContext) {
        super(mContext);
        this.mCourseId = mCourseId;
        mVideoId = "";
    }

    class ViewHolder {
        TextView mChapterTitle;
        MyListViews mListView;
        View mLine;
    }

    /**
     * 解密视频地址
     */
    final String changeVideoPath(String keyString) {
        // Any exception from decryption is swallowed, so on failure the method returns the empty
        // string it starts with instead of throwing.
        String result = "";
        try {
            AesDecryptor aesDecryptor = new AesDecryptor();
            result = aesDecryptor.decrypt(keyString);
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Asks the album API for the address of one catalogue entry. On success it decrypts the
     * address in place and posts the same bean on the default EventBus.
     */
    final void getVideoUrl(String albumId, String catlogId) {
        AlbumApi.getInstance().getVideoAddress(albumId, catlogId, new TypeToken<Result<VideoUrlBean>>() {
        }.getType(), new ResultCallback() {
            @Override
            public void error(int code, String error) {

            }

            @Override
            public void success(Result result) {
                EventDispatcher.notifyFinish();
                // This cast holds because the TypeToken above requests Result<VideoUrlBean>.
                VideoUrlBean urlBean = (VideoUrlBean) result.data;
                urlBean.setVideo_address(changeVideoPath(urlBean.getVideo_address()));
                EventBus.getDefault().post(urlBean);
            }
        });
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Each row is one CatlogChapterBean taken from mListData at this position.
        final CatlogChapterBean bean = (CatlogChapterBean) mListData.get(position);
        // This is standard view-holder reuse: views are inflated and looked up only for a new row,
        // and otherwise the cached holder comes back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.course_catlog_chapter_item_layout, null);
            holder.mChapterTitle = view.findViewById(R.id.id_chapter_title);
            holder.mListView = view.findViewById(R.id.id_catlog_chapter_listview);
            holder.mLine = view.findViewById(R.id.id_top_split_line);
            view.setTag(holder);
            // Scaling runs once per inflated row, so recycled rows keep the sizes they already
            // have.
            AutoUtils.autoSize(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.mChapterTitle.setText(bean.getCh_name());
        // Only the first chapter shows the top split line. The else branch is needed because a
        // recycled row may come from position 0 with the line still visible.
        if (position == 0) {
            holder.mLine.setVisibility(View.VISIBLE);
        } else {
            holder.mLine.setVisibility(View.GONE);
        }
        // A fresh nested adapter is built on every bind so that it receives the current mVideoId.
        // This is how setVideoSelectPosition reaches the nested lists.
        CatlogListAdapter adapter = new CatlogListAdapter(mContext, bean.getAlbum_list(), mVideoId);
        holder.mListView.setAdapter(adapter);
        holder.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The login check comes before the purchase check, so a logged-out user sees the
                // login prompt even for a locked entry.
                if(!UserSession.getInstance().isLoggedIn()){
                    ToastUtil.showToast(R.string.login_first);
                    return;
                }
                // An entry is blocked only when the course is not bought and both indices are
                // non-zero. For example, chapter 1 entry 2 is blocked, chapter 1 entry 0 plays,
                // and chapter 0 entry 3 plays.
                if (position != 0 && i != 0 && !CourseDetailActivity.isBought) {
                    ToastUtil.showToast(R.string.buy_firse_text);
                    return;
                }
                // The chapter bean is the final one captured for this row, so index i always
                // refers to this chapter's list.
                CatlogBean albumBean = bean.getAlbum_list().get(i);
                //点击列表后调用获取视频方法
                getVideoUrl(mCourseId, albumBean.getId());
                LogUtil.log(albumBean.getId());
            }
        });
        return view;
    }

    /**
     * 设置需要选中的视频
     */
    public void setVideoSelectPosition(String id) {
        // notifyDataSetChanged makes getView run again, which rebuilds every nested adapter with
        // the new id.
        mVideoId = id;
        notifyDataSetChanged();
    }
}
