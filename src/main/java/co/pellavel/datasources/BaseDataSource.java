/*
 * Base for request-callback data sources that holds their context; getActivity casts that context,
 * so it must be an Activity.
 */
package co.pellavel.datasources;

import android.app.Activity;
import android.content.Context;

import co.pellavel.interfaces.RequestDelegate;

public abstract class BaseDataSource implements RequestDelegate{

    protected Context context;

    public BaseDataSource(Context context) {
        this.context = context;
    }

    public Activity getActivity(){
       return (Activity)this.context;
    }

}
