/*
 * Checks the module and service end to end against an OrderServer on loopback ports. One server
 * serves the whole class; each test begins the module through OrderVoiceHost, drives orders with
 * server.order and watches the MediaPlayers the module creates. order returns false until bindUid
 * has bound a connection to the token, so a successful order of type none shows that the socket is
 * connected and bound. Tests await that before anything else.
 */
package com.dalretec.ysplugin_ordervoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import orderserver.OrderServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** Orders through the module and the service, joined as OrderVoiceHost joins them. */
@RunWith(RobolectricTestRunner.class)
public class OrderVoiceTest {
    /**
     * These differ from the defaults of 8282 and 8080, so a server started by hand does not
     * collide with this one.
     */
    private static final int WS_PORT = 18282;
    private static final int HTTP_PORT = 18080;
    private static final String[] ORDERS = {"customer_neworder", "system_neworder", "business_neworder"};
    private static OrderServer server;

    private final OrderVoiceWeexModule module = new OrderVoiceWeexModule();
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * A token unique to each test, so a binding left on the shared server by an earlier test never
     * answers for this one.
     */
    private final String token = "token" + System.nanoTime();

    @BeforeClass
    public static void startServer() throws Exception {
        Config.socketUrl = "ws://127.0.0.1:" + WS_PORT + "/wss_connect";
        Config.apiDomain = "http://127.0.0.1:" + HTTP_PORT;
        server = new OrderServer(WS_PORT, HTTP_PORT);
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void listen() {
        // Players are recorded in creation order, and the tests rely on player i being the one
        // that plays ORDERS[i].
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Polls every 100 ms and fails the assertion once 15 s pass without done becoming true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(100);
        }
    }

    private boolean started(int i) {
        return shadowOf(players.get(i)).getState() == State.STARTED;
    }

    @Test
    public void beginServerConnectsTheSocket() throws Exception {
        OrderVoiceHost.beginServer(module, token);
        assertEquals(3, players.size());
        await(() -> server.order(token, "none"));
    }

    @Test
    public void initBindsTheTokenAndBeginServerAgainANewOne() throws Exception {
        OrderVoiceHost.beginServer(module, token);
        await(() -> server.order(token, "none"));
        OrderVoiceHost.beginServer(module, token + "b");
        await(() -> server.order(token + "b", "none"));
    }

    @Test
    public void eachOrderTypeStartsItsOwnPlayer() throws Exception {
        OrderVoiceHost.beginServer(module, token);
        await(() -> server.order(token, "none"));
        // A message that is not JSON and an order of an unknown type come first, so the player
        // checks below also show that they start nothing.
        server.broadcast("not json");
        for (int i = 0; i < 3; i++) {
            server.order(token, "other_neworder");
            server.order(token, ORDERS[i]);
            int playing = i;
            await(() -> started(playing));
            for (int j = 0; j < 3; j++) {
                assertEquals(j == i, started(j));
            }
            // Pausing takes this player out of STARTED, so the next round sees only the new
            // order's player started.
            players.get(i).pause();
        }
    }

    @Test
    public void muteSilencesOrdersButNotInit() throws Exception {
        module.setPlay("false");
        OrderVoiceHost.beginServer(module, token);
        await(() -> server.order(token, ORDERS[0]));
        // Gives the muted order time to reach the module before checking that it started nothing.
        Thread.sleep(500);
        assertFalse(started(0));
        module.setPlay("true");
        server.order(token, ORDERS[0]);
        await(() -> started(0));
    }

    @Test
    public void reconnectsAndBindsAgainWhenTheServerComesBack() throws Exception {
        OrderVoiceHost.beginServer(module, token);
        await(() -> server.order(token, "none"));
        server.stop();
        // The new server on the same ports replaces the static one, so stopServer stops it. The
        // module must reconnect and bind the token again before order succeeds.
        server = new OrderServer(WS_PORT, HTTP_PORT);
        server.start();
        await(() -> server.order(token, "none"));
    }

    @Test
    public void destroyReleasesThePlayersAndClosesTheSocket() throws Exception {
        OrderVoiceHost.beginServer(module, token);
        await(() -> server.order(token, "none"));
        OrderVoiceHost.destroy(module);
        for (MediaPlayer player : players) {
            assertEquals(State.END, shadowOf(player).getState());
        }
        // bound still holds the token, but order also requires an open connection, so this turns
        // false once the socket closes.
        await(() -> !server.order(token, "none"));
    }
}
