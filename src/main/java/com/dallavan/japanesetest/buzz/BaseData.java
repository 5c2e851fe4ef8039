/*
 * An empty Activity subclass with only a public no-argument constructor.
 */
package com.dallavan.japanesetest.buzz;

import android.app.Activity;

public class BaseData extends Activity {

    public BaseData(){}

}
