/*
 * Checks that a request the test API server refuses, for user "99", reaches onRequestFailed once
 * and never onRequestFinished.
 */
package co.pellavel.datasources;

import co.pellavel.controllers.ScreenTestBase;
import co.pellavel.requests.UserRequest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

// The data sources against the API stand-in
public class RequestsTest extends ScreenTestBase {

    @Test
    public void aRefusedRequestReachesOnRequestFailedAndNotOnRequestFinished() throws Exception {
        final List<Object> failures = new ArrayList<Object>();
        final List<Object> replies = new ArrayList<Object>();
        BaseDataSource dataSource = new BaseDataSource(context) {
            @Override
            public void onRequestFailed(Object error) {
                failures.add(error);
            }

            @Override
            public void onRequestFinished(Object data, String url) {
                replies.add(data);
            }
        };
        new UserRequest(dataSource).execute("99");
        waitFor(() -> failures.size() == 1);
        // Waits on after the failure, so a late onRequestFinished would still show up in replies.
        settle();
        assertTrue(replies.isEmpty());
    }
}
