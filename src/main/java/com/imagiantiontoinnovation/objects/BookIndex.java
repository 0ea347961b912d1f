package com.imagiantiontoinnovation.objects;

// One word entry of the dictionary: its id, the English word and its Urdu meaning.
public class BookIndex {
	private final String id_index, word, meaning;
	private final boolean fav;

	public BookIndex(String id_index, String word, String meaning, boolean fav) {
		this.id_index = id_index;
		this.word = word;
		this.meaning = meaning;
		this.fav = fav;
	}

	public String getId_index() {
		return id_index;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}

	public boolean isFav() {
		return fav;
	}
}
