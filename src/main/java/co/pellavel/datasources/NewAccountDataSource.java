/*
 * Data source for account creation, tied to its context through the shared base class.
 */
package co.pellavel.datasources;

import android.content.Context;

public class NewAccountDataSource extends BaseDataSource {

    public NewAccountDataSource(Context context) {
        super(context);
    }

    @Override
    public void onRequestFailed(Object error) {

    }

    @Override
    public void onRequestFinished(Object data, String url) {

    }

    public void setUpNewAccount(){

    }
}
