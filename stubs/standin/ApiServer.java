// Stand-in for the Pellavel API server, which can't be had: an in-process HTTP server on
// 127.0.0.1 that answers from a data file of users, polls and votes, and keeps what it is sent.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer implements HttpHandler {

    private static final String BASE_PATH = "/1";
    private static final int PAGE_SIZE = 10;
    private static final Pattern FEEDS = Pattern.compile("/users/(\\d+)/feeds");
    private static final Pattern USER = Pattern.compile("/users/(\\d+)");
    private static final Pattern VOTES = Pattern.compile("/polls/(\\d+)/votes");

    private final HttpServer server;
    private final Map<Integer, JSONObject> users = new TreeMap<Integer, JSONObject>();
    private final TreeMap<Integer, JSONObject> polls = new TreeMap<Integer, JSONObject>();
    /** Option id chosen, by poll id then user id. */
    private final Map<Integer, Map<Integer, Integer>> votes = new HashMap<Integer, Map<Integer, Integer>>();
    private final Map<String, Integer> accessTokens = new HashMap<String, Integer>();
    private final Map<Integer, List<String>> gcmKeys = new HashMap<Integer, List<String>>();
    private final List<String> feedbacks = new ArrayList<String>();
    private final byte[] image;

    private ApiServer(JSONObject data) throws IOException, JSONException {
        JSONArray userArray = data.getJSONArray("users");
        for (int i = 0; i < userArray.length(); i++) {
            users.put(userArray.getJSONObject(i).getInt("id"), userArray.getJSONObject(i));
        }
        JSONArray pollArray = data.getJSONArray("polls");
        for (int i = 0; i < pollArray.length(); i++) {
            polls.put(pollArray.getJSONObject(i).getInt("id"), pollArray.getJSONObject(i));
        }
        JSONArray voteArray = data.getJSONArray("votes");
        for (int i = 0; i < voteArray.length(); i++) {
            JSONObject vote = voteArray.getJSONObject(i);
            pollVotes(vote.getInt("poll")).put(vote.getInt("user"), vote.getInt("choice"));
        }
        image = read(ApiServer.class.getResourceAsStream("placeholder.png"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE_PATH + "/", this);
        server.start();
    }

    /**
     * Starts with the example data, api-data.json beside this class.
     */
    public static ApiServer start() throws IOException {
        try {
            return new ApiServer(new JSONObject(new String(read(ApiServer.class.getResourceAsStream("api-data.json")), "UTF-8")));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<String> getFeedbacks() {
        return new ArrayList<String>(feedbacks);
    }

    public synchronized List<String> getGcmKeys(int userId) {
        return gcmKeys.containsKey(userId) ? new ArrayList<String>(gcmKeys.get(userId)) : new ArrayList<String>();
    }

    /**
     * The option that the user voted for on the poll, or null.
     */
    public synchronized Integer getVotedOption(int userId, int pollId) {
        return pollVotes(pollId).get(userId);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        boolean post = "POST".equals(exchange.getRequestMethod());
        try {
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", image);
                return;
            }
            JSONObject body = post ? new JSONObject(new String(read(exchange.getRequestBody()), "UTF-8")) : null;
            Matcher feeds = FEEDS.matcher(path);
            Matcher user = USER.matcher(path);
            Matcher vote = VOTES.matcher(path);
            if (!post && feeds.matches()) {
                feeds(exchange, Integer.parseInt(feeds.group(1)));
            } else if (user.matches()) {
                user(exchange, Integer.parseInt(user.group(1)), body);
            } else if (post && vote.matches()) {
                vote(exchange, Integer.parseInt(vote.group(1)), body);
            } else if (post && path.equals("/sessions")) {
                session(exchange, body.optString("facebook_token"));
            } else if (post && path.equals("/feedbacks")) {
                feedbacks.add(body.getString("value"));
                reply(exchange, 201, new JSONObject().put("feedback", new JSONObject().put("id", feedbacks.size()).put("value", body.getString("value"))));
            } else {
                error(exchange, 404, "Not found");
            }
        } catch (JSONException e) {
            error(exchange, 400, "Malformed request");
        }
    }

    /**
     * Newest first by id, a page at a time; before=N gives only polls older than N.
     */
    private void feeds(HttpExchange exchange, int userId) throws IOException, JSONException {
        if (!users.containsKey(userId)) {
            error(exchange, 404, "User not found");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        Matcher before = Pattern.compile("(?:^|&)before=(\\d+)").matcher(query == null ? "" : query);
        int beforeId = before.find() ? Integer.parseInt(before.group(1)) : Integer.MAX_VALUE;
        JSONArray page = new JSONArray();
        for (int pollId : polls.headMap(beforeId, false).descendingKeySet()) {
            if (page.length() == PAGE_SIZE) break;
            page.put(pollJson(pollId, userId));
        }
        reply(exchange, 200, new JSONObject().put("polls", page));
    }

    /**
     * GET gives the user; POST with that user's access_token stores the gcm_keys it sends.
     */
    private void user(HttpExchange exchange, int userId, JSONObject body) throws IOException, JSONException {
        if (!users.containsKey(userId)) {
            error(exchange, 404, "User not found");
            return;
        }
        if (body != null) {
            if (!Integer.valueOf(userId).equals(accessTokens.get(body.optString("access_token")))) {
                error(exchange, 401, "Invalid access token");
                return;
            }
            JSONArray keys = body.getJSONObject("user").getJSONArray("gcm_keys");
            for (int i = 0; i < keys.length(); i++) {
                if (!gcmKeys.containsKey(userId)) gcmKeys.put(userId, new ArrayList<String>());
                gcmKeys.get(userId).add(keys.getJSONObject(i).getString("key"));
            }
        }
        reply(exchange, 200, new JSONObject().put("user", userJson(userId)));
    }

    /**
     * A vote replaces the user's earlier vote on the poll; the reply is the poll as they see it.
     */
    private void vote(HttpExchange exchange, int pollId, JSONObject body) throws IOException, JSONException {
        Integer userId = accessTokens.get(body.optString("access_token"));
        if (userId == null) {
            error(exchange, 401, "Invalid access token");
            return;
        }
        if (!polls.containsKey(pollId)) {
            error(exchange, 404, "Poll not found");
            return;
        }
        int optionId = body.getJSONObject("vote").getInt("option_id");
        JSONArray choices = polls.get(pollId).getJSONArray("choices");
        for (int i = 0; i < choices.length(); i++) {
            if (choices.getJSONObject(i).getInt("id") == optionId) {
                pollVotes(pollId).put(userId, optionId);
                reply(exchange, 201, new JSONObject().put("poll", pollJson(pollId, userId)));
                return;
            }
        }
        error(exchange, 422, "No such option on this poll");
    }

    /**
     * A Facebook token that the data gives to a user signs them in with a fresh access token.
     */
    private void session(HttpExchange exchange, String facebookToken) throws IOException, JSONException {
        for (JSONObject user : users.values()) {
            if (facebookToken.length() > 0 && facebookToken.equals(user.optString("facebookToken"))) {
                String accessToken = UUID.randomUUID().toString();
                accessTokens.put(accessToken, user.getInt("id"));
                reply(exchange, 201, new JSONObject().put("user", userJson(user.getInt("id")).put("access_token", accessToken)));
                return;
            }
        }
        error(exchange, 401, "Unknown Facebook account");
    }

    private JSONObject userJson(int userId) throws JSONException {
        JSONObject user = users.get(userId);
        int totalPolls = 0, totalVotes = 0, totalComments = 0;
        for (JSONObject poll : polls.values()) {
            if (poll.getInt("author") == userId) totalPolls++;
            if (pollVotes(poll.getInt("id")).containsKey(userId)) totalVotes++;
            JSONArray comments = poll.getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                if (comments.getJSONObject(i).getInt("userId") == userId) totalComments++;
            }
        }
        String images = imageUrl("user-" + userId);
        return new JSONObject()
                .put("id", userId)
                .put("name", user.getString("name"))
                .put("username", user.getString("username"))
                .put("bio", user.getString("bio"))
                .put("email", user.getString("email"))
                .put("profileImage", new JSONObject().put("thumb", images).put("medium", images).put("large", images))
                .put("totalPolls", totalPolls)
                .put("totalVotes", totalVotes)
                .put("totalComments", totalComments)
                .put("totalFollowers", user.getInt("totalFollowers"))
                .put("totalFollowees", user.getInt("totalFollowees"));
    }

    /**
     * The poll with its counts, and voted flags as the viewer sees them.
     */
    private JSONObject pollJson(int pollId, int viewerId) throws JSONException {
        JSONObject poll = polls.get(pollId);
        Map<Integer, Integer> pollVotes = pollVotes(pollId);
        JSONArray choices = new JSONArray();
        JSONArray choiceArray = poll.getJSONArray("choices");
        for (int i = 0; i < choiceArray.length(); i++) {
            int optionId = choiceArray.getJSONObject(i).getInt("id");
            int count = 0;
            for (int chosen : pollVotes.values()) {
                if (chosen == optionId) count++;
            }
            choices.put(new JSONObject()
                    .put("id", optionId)
                    .put("name", choiceArray.getJSONObject(i).getString("name"))
                    .put("voteCount", count)
                    .put("votePercentage", pollVotes.isEmpty() ? 0 : 100.0 * count / pollVotes.size())
                    .put("voted", Integer.valueOf(optionId).equals(pollVotes.get(viewerId))));
        }
        JSONArray comments = new JSONArray();
        JSONArray commentArray = poll.getJSONArray("comments");
        for (int i = 0; i < commentArray.length(); i++) {
            JSONObject comment = commentArray.getJSONObject(i);
            comments.put(new JSONObject()
                    .put("id", comment.getInt("id"))
                    .put("text", comment.getString("text"))
                    .put("userId", comment.getInt("userId"))
                    .put("createdAt", comment.getString("created"))
                    .put("createdAtInWords", comment.getString("createdAtInWords"))
                    .put("author", userJson(comment.getInt("userId"))));
        }
        return new JSONObject()
                .put("id", pollId)
                .put("caption", poll.getString("caption"))
                .put("description", poll.getString("description"))
                .put("privacy", poll.getString("privacy"))
                .put("created", poll.getString("created"))
                .put("createdAtInWords", poll.getString("createdAtInWords"))
                .put("views", poll.getInt("views"))
                .put("voteCount", pollVotes.size())
                .put("followerCount", poll.getInt("followerCount"))
                .put("commentCount", comments.length())
                .put("voted", pollVotes.containsKey(viewerId))
                .put("image", new JSONObject().put("mediumUrl", imageUrl("poll-" + pollId)))
                .put("choices", choices)
                .put("author", userJson(poll.getInt("author")))
                .put("comments", comments);
    }

    private String imageUrl(String name) {
        return getUrl() + "/images/" + name + ".png";
    }

    private Map<Integer, Integer> pollVotes(int pollId) {
        if (!votes.containsKey(pollId)) votes.put(pollId, new HashMap<Integer, Integer>());
        return votes.get(pollId);
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        try {
            reply(exchange, status, new JSONObject().put("error", message));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void reply(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes("UTF-8"));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
