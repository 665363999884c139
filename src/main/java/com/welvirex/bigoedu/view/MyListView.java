/*
 * A ListView with a footer that shows animated dots while more data loads. When scrolling stops
 * with the last row, the footer, visible, it shows the footer, sets the pending and loading flags,
 * calls the DismissCallback, and posts message 0 to the handler built with this view. hideFooter
 * clears all flags and hides the footer so the next reach of the end triggers again. removeFooter
 * detaches the footer and disables further triggering.
 */
package com.welvirex.bigoedu.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvirex.bigoedu.R;
import com.welvirex.bigoedu.callback.DismissCallback;

/**
 *  加载到底部时，动态显示正在加载中...,实现方法：在listview底部加上一个footview
 * 
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener{

	private View footerView;
	private TextView footerText;
	private Context context;
	/**
	 * Position in the dot pattern. It is reset to 0 whenever a load is triggered.
	 */
	int footerIndex = 0;
	/**
	 * 标识是否正在加载数据。
	 */
	boolean loading;
	/**
	 *  标识延迟加载，当调用启用LoadingMore时，首先进入的是延迟加载
	 */
	private boolean pending;
	/**
	 * 禁止状态
	 */
	private boolean disabled;
	private DismissCallback listener;

	Handler handler = new FooterDotsHandler(this);
	public MyListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		footerView = LayoutInflater.from(context).inflate(R.layout.listview_foot_layout, null);
		footerText = (TextView)footerView.findViewById(R.id.id_foot_view);		
		// Added before any adapter is set, so getAdapter returns a wrapper whose count includes
		// this footer.
		addFooterView(footerView);
		setOnScrollListener(this);

	}
	
	/**
	 * 
	 * 设置加载的状态字符显示位置
	 * @param pos
	 */
	final void setDotText(int pos){
		// Values 0 to 5 step one dot across three places and out the right side. Any other value
		// leaves the text as it is.
		switch (pos) {
		case 0:
			footerText.setText("   ");
			break;
		case 1:
			footerText.setText("·  ");
			break;
		case 2:
			footerText.setText("·· ");
			break;
		case 3:
			footerText.setText("···");
			break;
		case 4:
			footerText.setText(" ··");
			break;
		case 5:
			footerText.setText("  ·");
			break;

		default:
			break;
		}
	}
	
	/**
	 * 
	 * 移除加载提示文字
	 */
	public void hideFooter(){
		pending = false;
		loading = false;
		disabled = false;
		handler.removeMessages(0);
		// Puts the footer back if removeFooter had taken it off, so the list can trigger loading
		// again.
		if(getFooterViewsCount() == 0){
			addFooterView(footerView);
		}
		footerView.setVisibility(View.GONE);
	}
	
	
	/**
	 * 取消下拉刷新的显示字符
	 */
	public void removeFooter(){
		disabled = true;
		loading = false;
		handler.removeMessages(0);
		this.removeFooterView(footerView);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// The last position equals count - 1 only when the footer row is visible. The listener
		// must have been set through setmListViewImpl before this runs, because it is called with
		// no null check.
		if(!disabled && !pending && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getAdapter().getCount()-1){
			
			if(footerView.getVisibility() == View.GONE){
				footerView.setVisibility(View.VISIBLE);
			}
			pending = true;
			loading = true;
			listener.onDismiss();
			footerIndex = 0;
			handler.sendEmptyMessage(0);
		}
	}

	/**
	 * 设置加载接口
	 * @param listener
	 */
	public void setmListViewImpl(DismissCallback listener) {
		this.listener = listener;
	}


}
