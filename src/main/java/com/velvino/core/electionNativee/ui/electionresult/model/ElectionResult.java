/*
 * Gson wrapper holding the "dtype" object of an election result response, read and replaced
 * through a getter and setter.
 */
package com.velvino.core.electionNativee.ui.electionresult.model;

import com.google.gson.annotations.SerializedName;

public class ElectionResult {

	@SerializedName("dtype")
	private Dtype dtype;

	public Dtype getDtype() {
		return dtype;
	}

	public void setDtype(Dtype dtype) {
		this.dtype = dtype;
	}
}
