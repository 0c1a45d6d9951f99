/*
 * Adapts a list of VoRenWuXiaoFei to a ListView. Count, item and id all index the list directly,
 * with the position itself as the id, and getView reuses recycled rows.
 */
package com.example.bao_an_baoan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each news item as one news_item row: its title and its pubdate.
 */
public class OneMyAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * The caller's list is held, not copied, so a null list makes getCount throw.
	 */
	private ArrayList<VoRenWuXiaoFei> list;

	public OneMyAdapter(Context context, ArrayList<VoRenWuXiaoFei> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is used as it is. Both of its texts are overwritten below, so nothing
		// from its earlier item stays.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.news_item, parent, false);
		}
		VoRenWuXiaoFei item = list.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) convertView.findViewById(R.id.pubdate)).setText(item.getPubdate());
		return convertView;
	}
}
