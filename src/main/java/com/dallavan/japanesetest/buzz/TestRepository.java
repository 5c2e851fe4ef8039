/*
 * Reads and writes quiz data through a caller-supplied SQLiteDatabase. It loads multiple-choice
 * questions joined with their answers, looks up a test name by ID, inserts scores and reads the
 * top five. Each read walks a cursor from the first row to past the last and closes it before
 * returning.
 */
package com.dallavan.japanesetest.buzz;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallavan.japanesetest.model.ChoiceQuestion;

import java.util.ArrayList;

public final class TestRepository {
    // get questions
    public final ArrayList getListTestItem(SQLiteDatabase db, int TestID) {
        ArrayList items = new ArrayList();
        // The inner join keeps only questions that have a matching Answer row, and a question with
        // two Answer rows appears twice.
        String sql = "select " +
                " Question.ID," +
                "Question.Question," +
                "Answer1,Answer2,Answer3,Answer4,Answer from Question " +
                "inner join Answer on Answer.Q_Id=Question.ID " +
                "where TypeID=?";

        Cursor cs = db.rawQuery(
                sql,
                new String[]{String.valueOf(TestID)});
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            String questionContent, correctAnswe = "";
            ArrayList<String> answes = new ArrayList<String>();
            questionContent = cs.getString(1);
            // The four options keep their column order; nothing here shuffles them.
            answes.add(cs.getString(2));
            answes.add(cs.getString(3));
            answes.add(cs.getString(4));
            answes.add(cs.getString(5));
            correctAnswe = cs.getString(6);

            items.add(new ChoiceQuestion(questionContent, answes, correctAnswe));
            cs.moveToNext();
        }
        cs.close();
        return items;
    }

    // get test name
    public final String getTestName(SQLiteDatabase database, int testTypeId) {
        Cursor cs = database
                .rawQuery(
                        "select TestName from testtype where id=?",
                        new String[]{String.valueOf(testTypeId)});
        // Only the first row is read, so a row with this id is expected to exist.
        cs.moveToFirst();
        String testName = cs.getString(0);
        cs.close();
        return testName;
    }

    // insert user score point
    public final void insertPoints(SQLiteDatabase database, String userName,
                                   int points) {
        // The user name is bound as a parameter while points is concatenated into the SQL text.
        // The insert relies on TestPoints having two columns, name then score.
        String sql = "Insert into TestPoints values (?," +
                points + ")";
        database.execSQL(sql, new Object[]{userName});
    }

    // get high points from database
    public final ArrayList getHighPoints(SQLiteDatabase database) {
        ArrayList items = new ArrayList();
        String userName;
        int points;
        // Returns at most five rows, highest TestPoint first; column 0 is read as the name and
        // column 1 as the score.
        String sql = "Select  * from TestPoints order by TestPoint desc limit 5";
        Cursor cs = database.rawQuery(sql, null);
        cs.moveToFirst();
        while (!cs.isAfterLast()) {
            points = cs.getInt(1);
            userName = String.valueOf(cs.getString(0).trim());
            // For example, "user" with 80 points gives "user:     80".
            items.add(userName + ":     " +
                    String.valueOf(points).trim());
            cs.moveToNext();
        }
        cs.close();
        return items;
    }
}
