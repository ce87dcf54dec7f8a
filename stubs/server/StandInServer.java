/*
 * Stand-in for the servers the app calls (README, "The server stand-in"): the style catalogue,
 * image-to-image generation, photo expand, enhance, segment and remove object, text to image, server
 * time, the content host (images, template sounds), the avatar server, and Firebase Installations and Remote
 * Config for the app's config fetch. Not the real services: one small HTTPS
 * server that answers each endpoint from the request it gets (the catalogue from the data files
 * beside this one, every image made from the uploaded one or from the prompt). It answers for the
 * hosts the app's URLs name; a hosts file it writes points those names at the address it listens
 * on.
 *
 * java -cp target/classes server.StandInServer [work dir] [data dir] [address] [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves fake HTTPS answers for the app's backends and writes a hosts file that points every name
 * in HOSTS at the listening address. main reuses the keystore, or creates it with keytool if it is
 * missing, builds a TLS context from it and routes every request to handle. handle picks a branch
 * by Host header, method and path: a BadRequest becomes 422 and any other RuntimeException becomes
 * 500. Four maps are shared across the four worker threads. results is filled by text to image and
 * avatar generation, and GETs on IMAGE_HOST read it back, falling back to a path-coloured
 * thumbnail. Avatar calls go in order: upload fills sessionPhotos, generate needs that session and
 * fills sessions, and a session GET only answers once generate has run.
 */
public final class StandInServer {
    static final String[] HOSTS = {
        "api-style-manager.example", "api-img-gen-wrapper.example", "image-api.example",
        "core-outpaint.example", "objectremoval-core.example", "segment-core.example",
        "enhance-core.example", "catalog.example", "imaging.example", "retouch.example",
        "wardrobe.example", "upscale.example", "expand.example", "tryon.example", "eraser.example",
        "masking.example", "static.cdn.example", "avatar-api.example",
        "firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com"
    };
    static final String IMAGE_HOST = "static.cdn.example";
    static final String PASSWORD = "stand-in";

    private final Path dataDir;
    /** Generated images (text to image, avatars), kept until the app fetches them from the image host. */
    private final Map<String, byte[]> results = new ConcurrentHashMap<>();
    /** The avatar sessions: the photos uploaded into each, and its answer once generated. */
    private final Map<String, List<BufferedImage>> sessionPhotos = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Firebase installations by id: the refresh token each was given, which its token requests must carry. */
    private final Map<String, String> installations = new ConcurrentHashMap<>();

    private StandInServer(Path dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws Exception {
        Path workDir = Paths.get(args.length > 0 ? args[0] : "target/stand-in");
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server");
        String address = args.length > 2 ? args[2] : "127.0.0.1";
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        Files.createDirectories(workDir);
        Path keyStore = dataDir.resolve("stand-in.p12");
        if (!Files.exists(keyStore)) makeKeyStore(keyStore);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(keyStore)));
        StandInServer standIn = new StandInServer(dataDir);
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();

        StringBuilder hosts = new StringBuilder("127.0.0.1 localhost\n");
        for (String host : HOSTS) hosts.append(address).append(' ').append(host).append('\n');
        Files.writeString(workDir.resolve("hosts"), hosts);
        System.out.println("stand-in ready on " + address + ":" + port);
    }

    /**
     * A self-signed certificate naming every host, made once and kept beside this file: the test
     * JVM trusts that same file (javax.net.ssl.trustStore in the pom), so it must exist before any
     * client is built. Delete it to make a new one when HOSTS changes.
     */
    private static void makeKeyStore(Path keyStore) throws Exception {
        StringBuilder names = new StringBuilder("SAN=dns:localhost");
        for (String host : HOSTS) names.append(",dns:").append(host);
        Process keytool = new ProcessBuilder(
            Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
            "-genkeypair", "-alias", "stand-in", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=stand-in", "-validity", "36500", "-ext", names.toString(),
            "-storetype", "PKCS12", "-keystore", keyStore.toString(),
            "-storepass", PASSWORD, "-keypass", PASSWORD)
            .inheritIO().start();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
    }

    private static SSLContext sslContext(Path keyStore) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).split(":")[0];
            byte[] body = exchange.getRequestBody().readAllBytes();
            try {
                if (host.equals("firebaseinstallations.googleapis.com")) {
                    installation(exchange, method, path, body);
                } else if (host.equals("firebaseremoteconfig.googleapis.com")) {
                    remoteConfig(exchange, method, path);
                } else if (host.equals(IMAGE_HOST) && method.equals("GET") && path.endsWith(".mp3")) {
                    send(exchange, 200, "audio/wav", tone(path));
                } else if (host.equals(IMAGE_HOST) && method.equals("GET")) {
                    byte[] stored = results.get(path);
                    send(exchange, 200, "image/png", stored != null ? stored : png(thumbnail(path)));
                } else if (method.equals("GET") && path.equals("/category")) {
                    catalogue(exchange, query(exchange.getRequestURI().getRawQuery()));
                } else if (method.equals("GET") && path.equals("/timestamp")) {
                    long now = System.currentTimeMillis();
                    json(exchange, 200, "{\"data\":{\"timestamp\":" + now + ",\"timestring\":\""
                        + Instant.ofEpochMilli(now) + "\"}}");
                } else if (path.startsWith("/api/v1/avatar/")) {
                    avatar(exchange, method, path, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                } else if (method.equals("POST") && path.equals("/api/v4/text-to-image")) {
                    textToImage(exchange, new String(body, StandardCharsets.UTF_8));
                } else if (method.equals("POST")) {
                    imageJob(exchange, path, parts(exchange.getRequestHeaders().getFirst("Content-Type"), body));
                } else {
                    json(exchange, 404, "{\"message\":\"no such endpoint: " + method + " " + path + "\"}");
                }
            } catch (BadRequest e) {
                json(exchange, 422, "{\"message\":\"" + e.getMessage() + "\"}");
            } catch (RuntimeException e) {
                json(exchange, 500, "{\"message\":\"" + String.valueOf(e).replace('"', '\'') + "\"}");
            }
        }
    }

    // ---- the style catalogue: one data file per list the app asks for ----

    private void catalogue(HttpExchange exchange, Map<String, String> query) throws IOException {
        String kind = query.containsKey("type") ? query.get("type") : query.getOrDefault("styleType", "imageToImage");
        if (query.containsKey("property")) kind += "-" + query.get("property");
        if (!kind.matches("[A-Za-z0-9-]+")) throw new BadRequest("bad category kind " + kind);
        Path file = dataDir.resolve("category-" + kind + ".json");
        if (!Files.exists(file)) {
            json(exchange, 404, "{\"message\":\"no categories of kind " + kind + "\"}");
            return;
        }
        json(exchange, 200, "{\"data\":{\"items\":" + Files.readString(file) + "}}");
    }

    // ---- Firebase: an installation id and its tokens, then the Remote Config values of a data file ----

    private void installation(HttpExchange exchange, String method, String path, byte[] body) throws IOException {
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new java.util.zip.GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        Matcher create = Pattern.compile("/v1/(projects/[^/]+)/installations").matcher(path);
        Matcher refresh = Pattern.compile("/v1/projects/[^/]+/installations/([^/]+)/authTokens:generate").matcher(path);
        String token = "\"token\":\"" + UUID.randomUUID() + "\",\"expiresIn\":\"604800s\"";
        // Only the presence of the x-goog-api-key header is checked, so any value passes here,
        // unlike the real Firebase Installations service, which rejects a key that is not valid
        // for the project.
        if (exchange.getRequestHeaders().getFirst("x-goog-api-key") == null) {
            json(exchange, 403, "{\"error\":{\"code\":403,\"message\":\"no API key\"}}");
        } else if (method.equals("POST") && create.matches()) {
            String request = new String(body, StandardCharsets.UTF_8);
            String fid = jsonString(request, "fid");
            if (fid == null || jsonString(request, "appId") == null) throw new BadRequest("fid and appId are required");
            String refreshToken = UUID.randomUUID().toString();
            // A second create with the same fid replaces the stored refresh token, so token
            // requests carrying the earlier one then get 401.
            installations.put(fid, refreshToken);
            json(exchange, 200, "{\"name\":\"" + create.group(1) + "/installations/" + fid + "\",\"fid\":\"" + fid
                + "\",\"refreshToken\":\"" + refreshToken + "\",\"authToken\":{" + token + "}}");
        } else if (method.equals("POST") && refresh.matches()) {
            String refreshToken = installations.get(refresh.group(1));
            String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
            if (refreshToken == null || !authorization.endsWith(" " + refreshToken)) {
                json(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"unknown installation or refresh token\"}}");
            } else {
                json(exchange, 200, "{" + token + "}");
            }
        } else {
            json(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"no such endpoint\"}}");
        }
    }

    private void remoteConfig(HttpExchange exchange, String method, String path) throws IOException {
        if (!method.equals("POST") || !path.matches("/v1/projects/[^/]+/namespaces/[^/]+:fetch")) {
            json(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"no such endpoint\"}}");
        } else if (exchange.getRequestHeaders().getFirst("X-Goog-Firebase-Installations-Auth") == null) {
            json(exchange, 401, "{\"error\":{\"code\":401,\"message\":\"no installation token\"}}");
        } else {
            // Every project, namespace and request body gets the same entries from
            // remote-config.json with templateVersion fixed at "1". The real fetch returns the
            // project's published template, whose version changes with each publish.
            String entries = Files.readString(dataDir.resolve("remote-config.json"));
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(entries.hashCode()) + "\"");
            json(exchange, 200, "{\"entries\":" + entries + ",\"state\":\"UPDATE\",\"templateVersion\":\"1\"}");
        }
    }

    // ---- image jobs: every answer is made from the uploaded image ----

    private void imageJob(HttpExchange exchange, String path, Map<String, Part> parts) throws IOException {
        BufferedImage result;
        switch (path) {
            case "/api/v4/image-ai": {
                Part image = firstImage(parts, "image", "file", "files");
                if ("out-painting".equals(text(parts, "aiFamily"))) {
                    result = expand(decode(image), parts);
                } else if (image != null) {
                    result = stylize(decode(image), text(parts, "styleId"), text(parts, "prompt"));
                } else {
                    String prompt = text(parts, "prompt");
                    if (prompt == null || prompt.isBlank()) throw new BadRequest("no image and no prompt");
                    result = fromPrompt(prompt, (int) number(parts, "seed"), size(parts, "width"), size(parts, "height"));
                }
                break;
            }
            case "/api/v2/image-enhance":
                result = enhance(decode(firstImage(parts, "file")));
                break;
            case "/api/v1/remove-object/remove":
                result = removeObject(decode(firstImage(parts, "file")), decode(firstImage(parts, "mask")));
                break;
            case "/api/v1/remove-object/segment":
                json(exchange, 200, "{\"data\":[" + segment(decode(firstImage(parts, "file"))) + "]}");
                return;
            default:
                json(exchange, 404, "{\"message\":\"no such endpoint: POST " + path + "\"}");
                return;
        }
        send(exchange, 200, "image/png", png(result));
    }

    private void textToImage(HttpExchange exchange, String options) throws IOException {
        String prompt = jsonString(options, "positivePrompt");
        if (prompt == null || prompt.isBlank()) throw new BadRequest("positivePrompt is empty");
        int width = jsonInt(options, "width", 512);
        int height = jsonInt(options, "height", 512);
        if (width < 1 || height < 1 || width > 2048 || height > 2048) throw new BadRequest("bad size");
        String path = "/text-to-image/" + UUID.randomUUID() + ".png";
        results.put(path, png(fromPrompt(prompt, jsonInt(options, "seed", 1), width, height)));
        json(exchange, 200, "{\"status\":\"200\",\"message\":\"success\",\"data\":{\"url\":\"" + path.substring(1) + "\"}}");
    }

    // ---- the avatar server: its style catalogue (a data file); upload photos into a session, generate it, follow it ----

    private void avatar(HttpExchange exchange, String method, String path, String contentType, byte[] body) throws IOException {
        long now = System.currentTimeMillis();
        if (method.equals("POST") && path.equals("/api/v1/avatar/upload")) {
            List<BufferedImage> photos = new ArrayList<>();
            StringBuilder names = new StringBuilder(), refused = new StringBuilder();
            for (Part part : multipart(contentType, body)) {
                BufferedImage photo = readImage(part.data);
                if (photo == null) {
                    refused.append(refused.length() > 0 ? "," : "").append("{\"filename\":\"").append(part.filename)
                        .append("\",\"reason\":\"not an image\"}");
                } else {
                    photos.add(photo);
                    names.append(names.length() > 0 ? "," : "").append('"').append(part.filename).append('"');
                }
            }
            if (photos.isEmpty() || refused.length() > 0) {
                json(exchange, 422, "{\"name\":\"UploadError\",\"status\":422,\"data\":[" + refused + "]}");
                return;
            }
            String sessionId = UUID.randomUUID().toString();
            sessionPhotos.put(sessionId, photos);
            json(exchange, 200, "{\"responseTime\":" + now + ",\"isSuccess\":true,\"message\":\"uploaded\",\"data\":{\"sessionId\":\""
                + sessionId + "\",\"uploadImages\":[" + names + "]}}");
        } else if (method.equals("POST") && path.equals("/api/v1/avatar/generate")) {
            String request = new String(body, StandardCharsets.UTF_8);
            String sessionId = String.valueOf(jsonString(request, "sessionId"));
            List<BufferedImage> photos = sessionPhotos.get(sessionId);
            if (photos == null) {
                json(exchange, 404, "{\"responseTime\":" + now + ",\"isSuccess\":false,\"message\":\"no session " + sessionId + "\"}");
                return;
            }
            int count = jsonInt(request, "numImagesEachStyle", 1);
            Matcher stylesMatch = Pattern.compile("\"styles\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(request);
            StringBuilder results = new StringBuilder();
            for (String style : (stylesMatch.find() ? stylesMatch.group(1) : "").split(",")) {
                style = style.trim().replaceAll("^\"|\"$", "");
                if (style.isEmpty()) continue;
                StringBuilder urls = new StringBuilder();
                for (int i = 0; i < count; i++) {
                    String imagePath = "/avatar/" + sessionId + "/" + style.replaceAll("[^A-Za-z0-9-]", "_") + "-" + i + ".png";
                    this.results.put(imagePath, png(stylize(photos.get(i % photos.size()), style, null)));
                    urls.append(i > 0 ? "," : "").append("\"https://").append(IMAGE_HOST).append(imagePath).append('"');
                }
                results.append(results.length() > 0 ? "," : "").append('"').append(style).append("\":[").append(urls).append(']');
            }
            String session = "{\"_id\":\"" + sessionId + "\",\"canGenerateAvatar\":false,\"createdAt\":\"" + Instant.ofEpochMilli(now)
                + "\",\"notifyBy\":\"fcm\",\"notifyTo\":\"" + String.valueOf(jsonString(request, "notifyTo")) + "\",\"notifyType\":\"push\","
                + "\"results\":{" + results + "},\"sessionId\":\"" + sessionId + "\",\"status\":\"complete\",\"timestamp\":\"" + now
                + "\",\"updatedAt\":\"" + Instant.ofEpochMilli(now) + "\"}";
            String answer = "{\"responseTime\":" + now + ",\"isSuccess\":true,\"message\":\"generated\",\"data\":{\"events\":[{\"_id\":\""
                + UUID.randomUUID() + "\",\"actionFrom\":\"app\",\"createdAt\":\"" + Instant.ofEpochMilli(now) + "\",\"sessionId\":\"" + sessionId
                + "\",\"status\":\"complete\",\"updatedAt\":\"" + Instant.ofEpochMilli(now) + "\"}],\"session\":" + session + "}}";
            sessions.put(sessionId, answer);
            json(exchange, 200, answer);
        } else if (method.equals("GET") && path.equals("/api/v1/avatar/styles")) {
            json(exchange, 200, "{\"responseTime\":" + now + ",\"isSuccess\":true,\"message\":\"styles\",\"data\":"
                + Files.readString(dataDir.resolve("avatar-styles.json")) + "}");
        } else if (method.equals("GET") && path.startsWith("/api/v1/avatar/session/")) {
            String answer = sessions.get(path.substring("/api/v1/avatar/session/".length()));
            if (answer == null) {
                json(exchange, 404, "{\"responseTime\":" + now + ",\"isSuccess\":false,\"message\":\"no generated session\"}");
            } else {
                json(exchange, 200, answer);
            }
        } else {
            json(exchange, 404, "{\"responseTime\":" + now + ",\"isSuccess\":false,\"message\":\"no such endpoint\"}");
        }
    }

    /** The photo in the style's colours: each pixel is mixed with a tint taken from the style and prompt, then posterized. */
    static BufferedImage stylize(BufferedImage source, String styleId, String prompt) {
        int tint = 0xFFFFFF & (String.valueOf(styleId) + "|" + String.valueOf(prompt)).hashCode();
        BufferedImage out = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                int rgb = source.getRGB(x, y);
                int mixed = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    int channel = (((rgb >> shift) & 0xFF) * 2 + ((tint >> shift) & 0xFF)) / 3;
                    mixed |= (channel / 64 * 64 + 32) << shift;
                }
                out.setRGB(x, y, mixed);
            }
        }
        return out;
    }

    /** Photo expand: the canvas grows by each side's scale and the new border repeats the photo's edge pixels. */
    static BufferedImage expand(BufferedImage source, Map<String, Part> parts) {
        int w = source.getWidth(), h = source.getHeight();
        int left = (int) (w * number(parts, "leftScale")), right = (int) (w * number(parts, "rightScale"));
        int up = (int) (h * number(parts, "upScale")), down = (int) (h * number(parts, "downScale"));
        BufferedImage out = new BufferedImage(w + left + right, h + up + down, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < out.getHeight(); y++) {
            for (int x = 0; x < out.getWidth(); x++) {
                int sx = Math.min(w - 1, Math.max(0, x - left)), sy = Math.min(h - 1, Math.max(0, y - up));
                out.setRGB(x, y, source.getRGB(sx, sy));
            }
        }
        String maxSize = text(parts, "maxSize");
        int max = maxSize == null ? Integer.MAX_VALUE : Integer.parseInt(maxSize.trim());
        return Math.max(out.getWidth(), out.getHeight()) > max ? scale(out, (double) max / Math.max(out.getWidth(), out.getHeight())) : out;
    }

    /** Enhance: twice the size, smoothly scaled. */
    static BufferedImage enhance(BufferedImage source) {
        return scale(source, 2);
    }

    /** Remove object: each pixel under the mask takes the mean colour of the unmasked pixels of its row. */
    static BufferedImage removeObject(BufferedImage source, BufferedImage mask) {
        if (mask.getWidth() != source.getWidth() || mask.getHeight() != source.getHeight()) {
            mask = scale(mask, (double) source.getWidth() / mask.getWidth(), (double) source.getHeight() / mask.getHeight());
        }
        BufferedImage out = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < source.getHeight(); y++) {
            long r = 0, g = 0, b = 0, n = 0;
            for (int x = 0; x < source.getWidth(); x++) {
                if (!masked(mask, x, y)) {
                    int rgb = source.getRGB(x, y);
                    r += (rgb >> 16) & 0xFF; g += (rgb >> 8) & 0xFF; b += rgb & 0xFF; n++;
                }
            }
            int fill = n == 0 ? 0 : (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            for (int x = 0; x < source.getWidth(); x++) {
                out.setRGB(x, y, masked(mask, x, y) ? fill : source.getRGB(x, y));
            }
        }
        return out;
    }

    private static boolean masked(BufferedImage mask, int x, int y) {
        int rgb = mask.getRGB(x, y);
        int alpha = (rgb >>> 24), luminance = ((rgb >> 16) & 0xFF) + ((rgb >> 8) & 0xFF) + (rgb & 0xFF);
        return alpha > 127 && luminance > 3 * 127;
    }

    /** Segment: the box of the pixels that stand out from the colour of the photo's border, as one object. */
    static String segment(BufferedImage source) {
        int w = source.getWidth(), h = source.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) for (int y : new int[] {0, h - 1}) {
            int rgb = source.getRGB(x, y);
            r += (rgb >> 16) & 0xFF; g += (rgb >> 8) & 0xFF; b += rgb & 0xFF; n++;
        }
        int minX = w, minY = h, maxX = -1, maxY = -1;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = source.getRGB(x, y);
                long distance = Math.abs(((rgb >> 16) & 0xFF) - r / n) + Math.abs(((rgb >> 8) & 0xFF) - g / n) + Math.abs((rgb & 0xFF) - b / n);
                if (distance > 96) {
                    minX = Math.min(minX, x); maxX = Math.max(maxX, x); minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                }
            }
        }
        if (maxX < 0) return "";
        return String.format("{\"className\":\"object\",\"xLeft\":%d,\"yTop\":%d,\"xRight\":%d,\"yBottom\":%d,"
                + "\"matrix\":[{\"x\":%d,\"y\":%d},{\"x\":%d,\"y\":%d},{\"x\":%d,\"y\":%d},{\"x\":%d,\"y\":%d}]}",
            minX, minY, maxX, maxY, minX, minY, maxX, minY, maxX, maxY, minX, maxY);
    }

    /** An image from a prompt alone: a gradient between two colours taken from the prompt and seed. */
    static BufferedImage fromPrompt(String prompt, int seed, int width, int height) {
        int from = 0xFFFFFF & (prompt + "#" + seed).hashCode(), to = 0xFFFFFF & (seed + "#" + prompt).hashCode();
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int t = 255 * (x + y) / Math.max(1, width + height - 2);
                int rgb = 0;
                for (int shift = 0; shift <= 16; shift += 8) {
                    rgb |= ((((from >> shift) & 0xFF) * (255 - t) + ((to >> shift) & 0xFF) * t) / 255) << shift;
                }
                out.setRGB(x, y, rgb);
            }
        }
        return out;
    }

    /** A thumbnail for a catalogue picture: a plain square in a colour of its path. */
    static BufferedImage thumbnail(String path) {
        return fromPrompt(path, 0, 64, 64);
    }

    /** A template's sound: one second of a tone whose pitch comes from its path, as 8 kHz 8-bit WAV. */
    static byte[] tone(String path) {
        int rate = 8000;
        double pitch = 220 + Math.floorMod(path.hashCode(), 440);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + rate).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + rate).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
            .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(rate);
        for (int i = 0; i < rate; i++) wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * pitch * i / rate)));
        return wav.array();
    }

    private static BufferedImage scale(BufferedImage source, double factor) {
        return scale(source, factor, factor);
    }

    private static BufferedImage scale(BufferedImage source, double fx, double fy) {
        int w = Math.max(1, (int) Math.round(source.getWidth() * fx)), h = Math.max(1, (int) Math.round(source.getHeight() * fy));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = out.createGraphics();
        graphics.setRenderingHint(java.awt.RenderingHints.KEY_INTERPOLATION, java.awt.RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        graphics.drawImage(source, 0, 0, w, h, null);
        graphics.dispose();
        return out;
    }

    // ---- requests and answers ----

    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }
    }

    private static final class BadRequest extends RuntimeException {
        BadRequest(String message) {
            super(message);
        }
    }

    private static BufferedImage decode(Part part) {
        if (part == null) throw new BadRequest("no image uploaded");
        BufferedImage image = readImage(part.data);
        if (image == null) throw new BadRequest("the upload " + part.filename + " is not an image");
        return image;
    }

    private static BufferedImage readImage(byte[] data) {
        try {
            return ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            return null;
        }
    }

    private static Part firstImage(Map<String, Part> parts, String... names) {
        for (String name : names) if (parts.containsKey(name) && parts.get(name).filename != null) return parts.get(name);
        return null;
    }

    private static String text(Map<String, Part> parts, String name) {
        Part part = parts.get(name);
        return part == null ? null : new String(part.data, StandardCharsets.UTF_8);
    }

    /** A width or height part, 512 when it is missing; outside 1..2048 the request is refused. */
    private static int size(Map<String, Part> parts, String name) {
        int value = parts.containsKey(name) ? (int) number(parts, name) : 512;
        if (value < 1 || value > 2048) throw new BadRequest("bad " + name);
        return value;
    }

    private static double number(Map<String, Part> parts, String name) {
        String value = text(parts, name);
        return value == null ? 0 : Double.parseDouble(value.trim());
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, Part> parts(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        for (Part part : multipart(contentType, body)) parts.put(part.name, part);
        return parts;
    }

    /** The parts of a multipart/form-data body, in order. */
    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        Matcher boundaryMatch = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(contentType));
        if (!boundaryMatch.find()) throw new BadRequest("not a multipart request");
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = indexOf(body, delimiter, 0); i >= 0; i = indexOf(body, delimiter, i + delimiter.length)) starts.add(i);
        for (int k = 0; k + 1 < starts.size(); k++) {
            int from = starts.get(k) + delimiter.length + 2, to = starts.get(k + 1) - 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headerEnd < 0 || headerEnd > to) continue;
            String headers = new String(body, from, headerEnd - from, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, to);
            parts.add(new Part(name.group(1), filename.find() ? filename.group(1) : null, data));
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static String jsonString(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static int jsonInt(String json, String key, int fallback) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*(-?\\d+)").matcher(json);
        return m.find() ? Integer.parseInt(m.group(1)) : fallback;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, int code, String json) throws IOException {
        send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
