/*
 * Loads the reading lessons for one test type, each with its own questions, from the ReadingLesson
 * and ReadingQuestion tables. getListLesson queries the lessons, then for each lesson row calls
 * getReadingQuestions with the same test type ID and that lesson ID. Both methods walk a cursor
 * from the first row to past the last and close it before returning; the caller supplies and owns
 * the database.
 */
package com.dallavan.japanesetest.buzz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.japanesetest.model.Lesson;
import com.dallavan.japanesetest.model.Question;

import java.util.ArrayList;

// repository of reading screen
public final class ReadingRepository {

    private static ArrayList getReadingQuestions(int testTypeId, int lessonId,
                                                 SQLiteDatabase db) {
        int questionId;
        String question, ans1, ans2, ans3, ans4, anserRight;
        ArrayList items = new ArrayList();
        // Columns are read by position, so their order here must match the getInt and getString
        // indexes below.
        String sql = "select QuestionID,Question,Answer1,Answer2,Answer3,Answer4,Answer from ReadingQuestion where testtypeID=? and lessonID=?";
        Cursor cs = db.rawQuery(
                sql,
                new String[]{String.valueOf(testTypeId),
                        String.valueOf(lessonId)});
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            questionId = cs.getInt(0);
            question = cs.getString(1);
            // Each text column is trimmed, so these columns must hold no NULL values.
            question = question.trim();
            ans1 = cs.getString(2);
            ans1 = ans1.trim();
            ans2 = cs.getString(3);
            ans2 = ans2.trim();
            ans3 = cs.getString(4);
            ans3 = ans3.trim();
            ans4 = cs.getString(5);
            ans4 = ans4.trim();
            anserRight = cs.getString(6);
            anserRight = anserRight.trim();
            // Question shuffles the four answers when it is built.
            items.add(new Question(questionId, question, ans1, ans2, ans3,
                    ans4, anserRight));
            cs.moveToNext();
        }
        cs.close();
        return items;
    }

    public final ArrayList getListLesson(int testId, SQLiteDatabase db) {
        String sql = "select LessonID,Content from ReadingLesson where TestTypeID=?";
        ArrayList items = new ArrayList();
        Cursor cs = db.rawQuery(sql, new String[]{String.valueOf(testId)});
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            int lessonId = cs.getInt(0);
            String content = cs.getString(1);
            // This runs one more query per lesson, so n lessons cost n+1 queries.
            ArrayList questions = getReadingQuestions(testId, lessonId, db);
            items.add(new Lesson(lessonId, content, questions));
            cs.moveToNext();
        }
        cs.close();
        return items;
    }

}
