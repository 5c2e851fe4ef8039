/*
 * Holds one reading question whose four answers are put in random order when it is built; the
 * correct answer is kept separately as text.
 */
package com.dallavan.japanesetest.model;

import java.util.ArrayList;
import java.util.Collections;

public final class Question {
	
	public Question(){}
	
	public Question(int quesID,String quesText,String ansOne,String ansTwo,String ansThree,String ansFour,String Answer){
		this.questionId = quesID;
		this.questionText = quesText;
		ArrayList<String> listAnswer = new ArrayList<String>();
		listAnswer.add(ansOne);
		listAnswer.add(ansTwo);
		listAnswer.add(ansThree);
		listAnswer.add(ansFour);
		// The shuffle runs once, so the order stays fixed for this object. For example, A,B,C,D
		// may come back as C,A,D,B while correctAnswer is still the text B, not a position.
		Collections.shuffle(listAnswer);
		this.answer1 = listAnswer.get(0);
		this.answer2 = listAnswer.get(1);
		this.answer3 = listAnswer.get(2);
		this.answer4 = listAnswer.get(3);
		this.correctAnswer = Answer;
	}
	
	public final String getQuestion(){
		return this.questionText;
	}
	
	public final String getAnswer1(){
		return this.answer1;
	}
	
	public final String getAnswer2(){
		return this.answer2;
	}
	
	public final String getAnswer3(){
		return this.answer3;
	}
	
	public final String getAnswer4(){
		return this.answer4;
	}
	
	public final String getAnswer(){
		return this.correctAnswer;
	}
	
	int questionId;
	String questionText;
	String answer1;
	String answer2;
	String answer3;
	String answer4;
	String correctAnswer;
}
