/*
 * Starts a Cordova web app, sends the task to the background when launched with the
 * cdvStartInBackground extra, then loads the launch URL. A back-key press is not handled by the
 * activity itself; it runs a JavaScript snippet in the page.
 */
package com.solrolia.ARA;

import android.os.Bundle;
import android.view.KeyEvent;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
	private long lastBackEventTime=0;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, so the check comes first; a
        // missing flag reads as false.
        if(extras !=null && extras.getBoolean("cdvStartInBackground", false))
        {
                moveTaskToBack(true);
        }

        loadUrl(launchUrl);
    }
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		// The script selects the bottom toolbar's first item on searchView or mySessions, exits on
		// home, and otherwise calls the controller's goBack.
		String javascriptParaHacerBack = "javascript:console.log(MyApp.app.currentNavigation.getActiveItem().xtype);" + 
										"if (MyApp.app.currentNavigation.getActiveItem().xtype == 'searchView') "+ 
										"{ Ext.getCmp('bottomToolbar').setActiveItem(0) } else " + 
										"  { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'mySessions') " + 
										"{ Ext.getCmp('bottomToolbar').setActiveItem(0) } else " + 
										"    { if (MyApp.app.currentNavigation.getActiveItem().xtype == 'home') " + 
										"{ navigator.app.exitApp();  } else { MyApp.app.getController('MainController').goBack(); }" +
								        "     }"+
										"}";
    	boolean hagoBack;
    	boolean retval;
    	if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) 
    	{
    		// Ignore a back press that follows the previous one within 400 ms
	   		hagoBack= true;
	   		if((event.getEventTime()-lastBackEventTime)>400)
	   		{
	   			// Only accepted presses move the timestamp: presses at 1000, 1300 and 1500 ms give
	   			// accept, ignore (300 ms), accept (500 ms after 1000).
	   			lastBackEventTime=event.getEventTime();
	   		}
	   		else
	   		{
	   			hagoBack=false;
	   		}
	   		if(hagoBack)
	   		{
		   		super.loadUrl(javascriptParaHacerBack);
	   		}
	   		// The back key is consumed even when ignored, so default back handling never runs.
	   		retval=true;
	    } 
    	else
    	{
    		retval = super.onKeyDown(keyCode, event);
    	}
    	return retval;
    }
}
