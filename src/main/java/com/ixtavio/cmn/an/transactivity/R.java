package com.ixtavio.cmn.an.transactivity;

public final class R {
	private R() {
	}

    public static final class style {
		
		private style() {
			
		}
    }
	
	public static final class string {
		
		private string() {
			
		}
    }   
}
