/*
 * Pairs a test type's integer ID with its name; the constructor sets both and two getters read
 * them.
 */
package com.dallavan.japanesetest.model;

public final class TestType {
	
	int typeId;
	String typeName;
	
	public TestType(int typeId, String typeName){
		this.typeId = typeId;
		this.typeName = typeName;
	}
	
	public final int getTypeID(){
		return this.typeId;
	}
	
	public final String getTypeName(){
		return this.typeName;
	}

}
