/*
 * Holds a reading lesson's ID, passage text and question list; only the text and the questions
 * have getters.
 */
package com.dallavan.japanesetest.model;

import java.util.ArrayList;

public final class Lesson {
	int lessonId;
	String content;
	ArrayList questions;
	
	public Lesson(){}
	
	public Lesson(int lessonId,String content,ArrayList listQuestion){
		this.lessonId = lessonId;
		this.content = content;
		this.questions = listQuestion;
	}
	
	public final String getContent(){
		return this.content;
	}
	
	public final ArrayList getQuestions(){
		return this.questions;
	}
	
}
