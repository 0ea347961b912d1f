package com.JaldaTix.ratesessions;

// The settings that SettingDataManger keeps: the list shown, the chosen letter and the rate dialog's answer.
public class AppSetting {
	private String aboy, showdialog, falut;

	public String getSetListfor() {
		return "boysname";
	}

	public String getAboy() {
		return aboy;
	}

	public void setAboy(String aboy) {
		this.aboy = aboy;
	}

	public String getShowdialog() {
		return showdialog;
	}

	public void setShowdialog(String showdialog) {
		this.showdialog = showdialog;
	}

	public String getFalut() {
		return falut;
	}

	public void setFalut(String falut) {
		this.falut = falut;
	}
}
