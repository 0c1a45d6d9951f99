/*
 * Holds three feed strings, set once in the constructor and read through getters; id and img are
 * taken but not kept.
 */
package com.example.bao_an_baoan;

/**
 * One item of a news feed. The callers pass null for the first two values, which nothing reads.
 */
public class VoRenWuXiaoFei {

	private String title;
	private String pubdate;
	private String content;

	public VoRenWuXiaoFei(String id, String img, String title, String pubdate, String content) {
		this.title = title;
		this.pubdate = pubdate;
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public String getPubdate() {
		return pubdate;
	}

	/** The item's page URL (the feed's body-url). */
	public String getContent() {
		return content;
	}
}
