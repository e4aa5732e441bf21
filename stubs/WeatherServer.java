// Stand-in for the weather server (weather.com.cn's old JSON API), which can't be reached here.
// Start: java stubs/WeatherServer.java PORT DATAFILE   (JDK only; listens on 127.0.0.1)
// GET /data/sk/<code>.html gives that city's current weather, GET /data/<code>.html its forecast,
// both as {"weatherinfo":{...}} built from DATAFILE (see weather-data.properties); other codes get 404.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeatherServer {
    private static final Pattern PATH = Pattern.compile("/data/(sk/)?(\\w+)\\.html");
    private static final String[] CURRENT = {"temp", "WD", "WS", "SD", "time"};
    private static final String[] FORECAST = {"index_co", "img_title_single", "img_single"};
    // data keys holding comma-separated lists, served as <field>1, <field>2, ...
    private static final String[] LISTS = {"weather", "temp", "wind", "img"};

    private static final Properties data = new Properties();

    public static void main(String[] args) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", WeatherServer::answer);
        server.start();
        System.out.println("WeatherServer listening on http://127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        String body = null;
        if (m.matches() && data.getProperty(m.group(2) + ".city") != null) {
            body = weatherinfo(m.group(2), m.group(1) != null);
        }
        byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String weatherinfo(String code, boolean current) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("city", data.getProperty(code + ".city"));
        fields.put("cityid", code);
        for (String key : current ? CURRENT : FORECAST) {
            fields.put(key, data.getProperty(code + "." + key, ""));
        }
        if (!current) {
            for (String key : LISTS) {
                String[] values = data.getProperty(code + "." + key + "s", "").split(",");
                for (int i = 0; i < values.length; i++) {
                    fields.put(key + (i + 1), values[i].trim());
                }
            }
        }
        StringBuilder json = new StringBuilder("{\"weatherinfo\":{");
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (json.charAt(json.length() - 1) != '{') {
                json.append(',');
            }
            json.append(quote(field.getKey())).append(':').append(quote(field.getValue()));
        }
        return json.append("}}").toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
