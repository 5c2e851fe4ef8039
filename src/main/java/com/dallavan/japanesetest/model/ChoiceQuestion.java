/*
 * Holds one multiple-choice question: its text, the list of options, the correct answer string and
 * a checked flag that starts false and can be set later.
 */
package com.dallavan.japanesetest.model;

import java.util.ArrayList;

public final class ChoiceQuestion {
	
	String  question;
	ArrayList listAnswer;
	String answer;
	boolean isChecked;
	
	public ChoiceQuestion(){}
	
	public ChoiceQuestion(String question, ArrayList listAnswer, String answer){
		this.question = question;
		// The list is stored as passed, so later changes by the caller show through getListAnswer.
		this.listAnswer = listAnswer;
		this.answer = answer;
		this.isChecked = false;
	}
	
	public final String getQuestion(){
		return this.question;
	}
	
	public final ArrayList getListAnswer(){
		return this.listAnswer;
	}
	
	public final String getAnswer(){
		return this.answer;
	}
	
	public final boolean getIsChecked(){
		return this.isChecked;
	}
	
	public final void setIsChecked(boolean isChecked){
		this.isChecked = isChecked;
	}
	
}
