/*
 * Loads the question types linked to a product through AlbumApi.getExamLink and opens a type by
 * its id when its row is tapped. TypeListCallback fills the types field, which the click listener
 * reads.
 */
package com.welvirex.bigoedx.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.welvirex.bigoedx.api.AlbumApi;
import com.welvirex.bigoedx.contract.MessageListContract;
import com.welvirex.bigoedx.entity.QuestionTypeBean;

import java.util.List;

public class MessageListPresenter implements MessageListContract.Presenter {

    MessageListContract.View2 view;
    List<QuestionTypeBean> types;

    public MessageListPresenter(MessageListContract.View2 view) {
        this.view = view;
        this.view.attachPresenter(MessageListPresenter.this);
    }

    @Override
    public void bindListener() {
        view.setItemClickListener(new TypeItemClickListener());
    }

    @Override
    public void loadTypes(String productId) {
        AlbumApi.getInstance().getExamLink(
                productId, new TypeListTypeToken(MessageListPresenter.this).getType(), new TypeListCallback(MessageListPresenter.this));
    }

    class TypeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A position past the end of types is ignored: position 4 with 3 types does nothing.
            if (types.size()>position) {
                String typeId = types.get(position).getTypeId();
               MessageListPresenter.this.view.openType(typeId);
            }
        }
    }
}
