// Stands in for the fal.run server (fal-ai/stable-cascade, fal-ai/instantid/lcm): pictures computed from each request, served on loopback.
package ai.fal.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.Font
import java.awt.GradientPaint
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import kotlin.random.Random

class FalServer private constructor(private val http: HttpServer) {
    val baseUrl = "http://127.0.0.1:${http.address.port}/fal-ai/"
    private val files = ConcurrentHashMap<String, ByteArray>()
    private val gson = Gson()

    init {
        http.createContext("/fal-ai/stable-cascade") { api(it, ::stableCascade) }
        http.createContext("/fal-ai/instantid/lcm") { api(it, ::instantId) }
        http.createContext("/files/") { ex ->
            val png = files[ex.requestURI.path.removePrefix("/files/").removeSuffix(".png")]
            if (png == null) send(ex, 404, gson.toJson(mapOf("detail" to "Not found")).toByteArray(), "application/json")
            else send(ex, 200, png, "image/png")
        }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun api(ex: HttpExchange, handler: (JsonObject) -> Any) {
        val (code, answer) = when {
            ex.requestMethod != "POST" -> 405 to mapOf("detail" to "Method not allowed")
            // Only checks that the header is present and non-blank, so any key passes here,
            // whereas fal rejects keys it does not recognise.
            ex.requestHeaders.getFirst("Authorization").isNullOrBlank() -> 401 to mapOf("detail" to "Missing Authorization header")
            else -> try {
                200 to handler(gson.fromJson(ex.requestBody.reader().readText(), JsonObject::class.java))
            } catch (e: Exception) {
                422 to mapOf("detail" to e.toString())
            }
        }
        send(ex, code, gson.toJson(answer).toByteArray(), "application/json")
    }

    // Gradient from a hash of the prompt and the image index, with the prompt written on it
    private fun stableCascade(req: JsonObject): Any {
        val start = System.nanoTime()
        val prompt = req.str("prompt")
        val (w, h) = (SIZES[req.str("image_size")] ?: SIZES.getValue("square_hd")).let { it.first / 2 to it.second / 2 }
        val drawn = List(req.get("num_images")?.asInt ?: 1) { i ->
            val rnd = Random((prompt + i).hashCode())
            BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).also { img ->
                img.createGraphics().run {
                    paint = GradientPaint(0f, 0f, Color(rnd.nextInt()), w.toFloat(), h.toFloat(), Color(rnd.nextInt()))
                    fillRect(0, 0, w, h)
                    color = Color.WHITE
                    font = Font(Font.SANS_SERIF, Font.BOLD, w / 20)
                    val lines = mutableListOf("")
                    prompt.split(' ').forEach { word ->
                        val line = (lines.last() + " " + word).trim()
                        if (fontMetrics.stringWidth(line) > w - w / 10 && lines.last().isNotEmpty()) lines += word
                        else lines[lines.lastIndex] = line
                    }
                    lines.forEachIndexed { k, s -> drawString(s, w / 20, (k + 1) * fontMetrics.height) }
                    dispose()
                }
            }
        }
        // The timings reported here measure drawing and then PNG encoding and storage, not model
        // stages.
        val drawnAt = System.nanoTime()
        val images = drawn.map { mapOf("url" to store(it), "width" to w, "height" to h, "content_type" to "image/png") }
        // The NSFW flag comes from a keyword match on the prompt and is the same for every image,
        // rather than coming from fal's safety check of the pictures.
        val nsfw = NSFW.containsMatchIn(prompt)
        return mapOf(
            "images" to images,
            "timings" to mapOf("first_stage" to (drawnAt - start) / 1e9, "second_stage" to (System.nanoTime() - drawnAt) / 1e9),
            "has_nsfw_concepts" to images.map { nsfw },
            "prompt" to prompt,
        )
    }

    // The face photo blended with its grey tone tinted by a colour from a hash of style and prompt
    private fun instantId(req: JsonObject): Any {
        val bytes = Base64.getMimeDecoder().decode(req.str("face_image_url").substringAfter("base64,"))
        val src = ImageIO.read(bytes.inputStream()) ?: throw IllegalArgumentException("face_image_url is not an image")
        val tint = Color((req.str("style") + req.str("prompt")).hashCode())
        val img = BufferedImage(src.width, src.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until src.height) for (x in 0 until src.width) {
            val c = Color(src.getRGB(x, y))
            val l = (c.red * 299 + c.green * 587 + c.blue * 114) / 1000
            img.setRGB(x, y, Color((l * tint.red / 255 + c.red) / 2, (l * tint.green / 255 + c.green) / 2, (l * tint.blue / 255 + c.blue) / 2).rgb)
        }
        return mapOf("image" to mapOf("url" to store(img), "width" to img.width, "height" to img.height, "content_type" to "image/png"))
    }

    private fun store(img: BufferedImage): String {
        val id = UUID.randomUUID().toString()
        // Pictures stay in memory for the life of the server, and their URLs point to this
        // loopback host instead of to fal's file storage.
        files[id] = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        return "http://127.0.0.1:${http.address.port}/files/$id.png"
    }

    private fun send(ex: HttpExchange, code: Int, body: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun JsonObject.str(key: String) = get(key)?.asString ?: ""

    companion object {
        // fal's image_size presets; pictures are drawn at half these sizes
        private val SIZES = mapOf(
            "square_hd" to (1024 to 1024), "square" to (512 to 512),
            "portrait_4_3" to (768 to 1024), "portrait_16_9" to (576 to 1024),
            "landscape_4_3" to (1024 to 768), "landscape_16_9" to (1024 to 576),
        )
        private val NSFW = Regex("\\b(nsfw|nude|naked|nudity|topless|porn\\w*|sex\\w*|erotic\\w*|hentai|lingerie)\\b", RegexOption.IGNORE_CASE)

        fun start(port: Int = 0) = FalServer(HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0))
    }
}

// Arguments: [port] (default 0, any free port); prints the base URL and serves until killed
fun main(args: Array<String>) = println(FalServer.start(args.firstOrNull()?.toInt() ?: 0).baseUrl)
