/*
 * Checks that the OkHttpClient from the SDK's Koin module sends a request for a made-up host to
 * the local stub servers named by the purplesdk.redirect property, with path and query kept. The
 * stub provider reports the host and port it was asked for in server_info, which the assertions
 * read. tearDown clears the property and stops the servers after each test.
 */
package remote

import com.dorvobex.purplesdk.sdkcore.getPurpleSdkKoinModule
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.dsl.koinApplication
import stubs.StubServers

class RedirectInterceptorTest {
    private lateinit var servers: StubServers

    @Before
    fun setUp() {
        servers = StubServers.start()
        System.setProperty("purplesdk.redirect", servers.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("purplesdk.redirect")
        servers.stop()
    }

    /**
     * Field initialisers run when JUnit makes the test instance, so this client is built before
     * setUp sets the redirect property.
     */
    private val client = koinApplication { modules(getPurpleSdkKoinModule()) }.koin.get<OkHttpClient>()

    private fun serverInfo(url: String) = client
        .newCall(Request.Builder().url(url).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun theSdkClientReachesTheStandInWithPathQueryAndTheHostItMeant() {
        val reply = serverInfo("http://iptv.stand-in.test:8080/player_api.php?username=demo&password=demo123")

        // A username here shows the credentials matched a line; unknown ones give a user_info
        // holding only auth.
        assertEquals("demo", reply.getAsJsonObject("user_info")["username"].asString)
        assertEquals("iptv.stand-in.test", reply.getAsJsonObject("server_info")["url"].asString)
        assertEquals("8080", reply.getAsJsonObject("server_info")["port"].asString)
        // With no port in the URL, the provider reports 80.
        assertEquals("80", serverInfo("http://iptv.stand-in.test/player_api.php?username=demo&password=demo123")
            .getAsJsonObject("server_info")["port"].asString)
    }
}
