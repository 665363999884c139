/*
 * Builds the course catalog list, in which each row is a chapter with its own nested list of
 * lessons. getView binds the chapter title and attaches a new lesson adapter and a click listener.
 * A tap calls requestChapters, and the reply goes to ChapterLoadCallback, which calls parseContent
 * to decrypt the subtitle before posting it. The keyword is passed to each lesson adapter, and
 * changing it rebinds every visible row.
 */
package com.welvirex.bigoedx.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedx.adapter.BaseListAdapter;
import com.welvirex.bigoedx.adapter.CourseCatalogListAdapter;
import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.util.AesDecryptor;
import com.welvirex.bigoedu.view.MyListViews;

public class PaperListAdapter extends BaseListAdapter {

    /**
     * It is package-private so ChapterItemClickListener can read it when calling requestChapters.
     */
    String courseId;

    public PaperListAdapter(String courseId, Context context) {
        super(context);
        this.courseId = courseId;
    }

    /**
     * It starts as an empty string rather than null, so lesson adapters get a string until
     * setKeyword supplies another value.
     */
    private String keyword = "";

    public void setKeyword(String keyWord) {
        this.keyword = keyWord;
        // The redraw is needed because the keyword only reaches lessons when getView builds their
        // adapters again.
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        TextView titleView;
        MyListViews lessonList;
        View divider;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Items must be ClassifyGroupBean; any other type throws ClassCastException at this cast.
        ClassifyGroupBean chapter = (ClassifyGroupBean) items.get(position);
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.course_catlog_chapter_item_layout, null);
            holder.titleView = (TextView) view.findViewById(R.id.id_chapter_title);
            holder.lessonList = (MyListViews) view.findViewById(R.id.id_catlog_chapter_listview);
            holder.divider = view.findViewById(R.id.id_top_split_line);
            view.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.auto(view);
        } else
            holder = (ViewHolder) view.getTag();
        holder.titleView.setText(chapter.getName());
        // Only the first chapter shows the top divider; the else branch matters because recycled
        // views keep their old visibility.
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }

        // A new lesson adapter is built on each bind, so a recycled row never keeps a previous
        // chapter's lessons.
        CourseCatalogListAdapter lessonListAdapter = new CourseCatalogListAdapter(context, chapter.getItems(), keyword);
        holder.lessonList.setAdapter(lessonListAdapter);
        holder.lessonList.setOnItemClickListener(new ChapterItemClickListener(this, position, chapter));
        return view;
    }

    final void requestChapters(String courseId, String chapterId) {
        // The type token makes the reply parse as ApiResponse<SubtitleBean>, which matches the
        // cast in ChapterLoadCallback.
        AlbumApi.getInstance().getVideoAddr(courseId, chapterId, new ChapterListTypeToken(this).getType(), new ChapterLoadCallback(this));
    }

    final String parseContent(String content) {
        String result = "";
        try {
            // A new decryptor is made for each call, so no state carries over from one call to the
            // next.
            AesDecryptor decryptor = new AesDecryptor();
            result = decryptor.decrypt(content);
        } catch (Exception e) {
            // decryption failures yield an empty string
        }
        return result;
    }
}
