// Stand-in for the game's servers (the real ones cannot be had). It keeps all its state in memory,
// computed from the requests it gets; a new start begins empty.
// One HTTP listener answers every path the client calls (it arrives through the JVM's http.proxyHost
// setting, so the request URI is absolute and only its path is used), and a TCP listener answers the
// cash log (UNRentevoSocketManager). packageCheck.jsp (a licence check) is deliberately not served.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class GameServer {
	/** Every new account starts with this many coins (the client's cash, Status.m_Money). */
	private static final int START_COINS = 100;
	/** quenkerList gives at most this many opponents, those nearest the asked exp. */
	private static final int VS_COUNT = 5;
	/** rankgraph.jsp groups players by exp in buckets of this width. */
	private static final int RANK_BUCKET = 100;

	// Shop prices for mos.jsp: the eight groups that UsaveShop keeps in TW1..TW8.sav, in its order.
	// The numbers are plain picks (no source gives them): gold prices in hundreds, cash prices in tens.
	private static final String SHOP = String.join("&",
			"500",                                                   // TW1: m_CardPack[0][8]
			"100,10,200,300,20,30",                                  // TW2: houseIF 0..5 gold,cash,gold,gold,cash,cash
			"150,15,250,350,25,35",                                  // TW3: houseIF 6..11, same pattern
			"100,150,200,250,300,350,400,450,500,550,600,650,700",   // TW4: houseIF 12..24 gold
			"100,200,300,400,10,20,30,40,50,60,70",                  // TW5: houseIF 25..28 gold, 29..35 cash
			"1000,10,2000,20,3000,30,4000,40,5000,50,6000,60",       // TW6: tileExpand rows 0..11
			"1000,2000,20,40",                                       // TW7: m_port[1..2].gold, m_port[3..4].buildCash
			"500,5,1000,10,2000,20,4000,40");                        // TW8: m_ShipList 0..7 gold,cash,...
	/** packval.jsp: m_CardPack[1][6], [2][7], [3][7] (pack prices). */
	private static final String PACK_PRICES = "1000&10&20";
	/** roc.jsp: columns 0..5 of the four card packs (read as the chance in percent of each card class). */
	private static final String CARD_PACKS = "70,20,7,2,1,0&50,30,12,5,2,1&30,35,20,10,4,1&10,30,30,20,8,2";
	/** Banner version offered by BannerInfo(B).jsp; a client holding an older one gets the image and link. */
	private static final int BANNER_VERSION = 1;
	private static final String BANNER_IMAGE = "http://203.0.113.10:8080/banner.png";
	private static final String NOTICE = "<html><head><meta charset=\"UTF-8\"></head>"
			+ "<body><h3>Notice</h3><p>No news today.</p></body></html>";

	private static final class Account {
		int idx, coins = START_COINS, exp, pcnt, gold, area, gift;  // gift: stars waiting for the player
		boolean live;  // registered through RegistererLive/RegistererChLive
		String uuid, id, pno, cinfo = "1$1$1", weapon = "1$1$1$1", plist = "";
	}

	private static final class PeerRequest {
		int from, to, state;  // 0 waiting for the target, 1 accepted, 2 denied (both until the asker confirms), 3 peers
	}

	private static final class BattleResult {
		int id, from, foe, win;
		boolean seen;
	}

	private static final class Gift {
		int id;
		String to, tag, content;  // to = GameID + "/" + encoded phone
		boolean taken;
	}

	private final Map<String, Account> byUuid = new HashMap<>();
	private final Map<String, Account> byId = new HashMap<>();
	private final List<Account> accounts = new ArrayList<>();  // account idx = position + 1
	private final List<PeerRequest> peerRequests = new ArrayList<>();
	private final List<BattleResult> battleResults = new ArrayList<>();
	private final List<Gift> gifts = new ArrayList<>();
	/** Phones that agreed to the terms (customerInfo/ExecuteInfo), "GameID/phone" -> order of arrival. */
	private final Map<String, Integer> phones = new HashMap<>();
	/** Friends already recommended through viralGift, "GameID/phone". */
	private final Set<String> recommended = new HashSet<>();

	private HttpServer http;
	private ServerSocket cashLog;
	/** Each purchase the cash log received (command 2572): its item code and price, "code price". */
	public final List<String> cashLogBuys = Collections.synchronizedList(new ArrayList<>());
	/** Each cash change the server granted (CashChange.jsp): its purchase flag and coins, "Pflag coins". */
	public final List<String> cashChanges = Collections.synchronizedList(new ArrayList<>());
	/** The push id the last ExecuteInfo.jsp carried ("null" when the device sent none). */
	public volatile String regID;

	private GameServer() {
	}

	/** Starts a fresh server: HTTP on 127.0.0.1:httpPort, the cash log on 127.0.0.1:cashLogPort. */
	public static GameServer start(int httpPort, int cashLogPort) {
		GameServer g = new GameServer();
		try {
			g.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
			g.http.createContext("/", g::handle);
			g.cashLog = new ServerSocket();
			g.cashLog.setReuseAddress(true);
			g.cashLog.bind(new InetSocketAddress("127.0.0.1", cashLogPort));
		} catch (IOException e) {
			g.stop();
			throw new UncheckedIOException(e);
		}
		g.http.start();
		Thread t = new Thread(g::acceptCashLog, "standin-cashlog");
		t.setDaemon(true);
		t.start();
		return g;
	}

	public void stop() {
		if (http != null) http.stop(0);
		try {
			if (cashLog != null) cashLog.close();
		} catch (IOException ignored) {
		}
	}

	/** Stars the game's operators send a player as a gift; CashGift.jsp hands them over at the player's next login. */
	public synchronized void gift(String id, int stars) {
		byId.get(id).gift += stars;
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		start(port, 10111);
		System.out.println("Game server stand-in: HTTP on 127.0.0.1:" + port + ", cash log on 127.0.0.1:10111");
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> p = new HashMap<>();
			String query = ex.getRequestURI().getRawQuery();
			if (query != null) parseForm(query.getBytes(StandardCharsets.ISO_8859_1), p);
			parseForm(ex.getRequestBody().readAllBytes(), p);
			byte[] out;
			String type = "text/plain; charset=UTF-8";
			if (path.equals("/banner.png")) {
				out = png(480, 80, 0x3060c0);
				type = "image/png";
			} else if (path.startsWith("/pic/")) {
				out = png(64, 64, path.hashCode() & 0x7f7f7f);
				type = "image/png";
			} else if (path.equals("/Notices/2base.html")) {
				out = NOTICE.getBytes(StandardCharsets.UTF_8);
				type = "text/html; charset=UTF-8";
			} else {
				String reply;
				try {
					reply = answer(path, p);
				} catch (RuntimeException e) {
					reply = "NO";
				}
				if (reply == null) {  // not a path of the game's servers (packageCheck.jsp among them)
					ex.sendResponseHeaders(404, -1);
					return;
				}
				out = (reply + "\n").getBytes(StandardCharsets.UTF_8);
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		} finally {
			ex.close();
		}
	}

	/** The reply for one request (without its last line end), or null for a path that is not served. */
	private synchronized String answer(String path, Map<String, String> p) {
		String name = path.substring(path.lastIndexOf('/') + 1);  // no two endpoints share a file name
		Account me = accountOf(p.get("UIDX"));
		if (p.containsKey("UIDX") && me == null) {
			return name.endsWith("Cnt.jsp") || name.equals("getCoin.jsp") || name.equals("getEXP.jsp") ? "-1" : "NO";
		}
		switch (name) {
			// ---- accounts
			case "Loginer.jsp": {
				Account a = byUuid.get(p.get("UUID"));
				if (a == null) return "NU";
				return a.id.equals(p.get("USRID")) ? "OK," + a.idx : "NM";
			}
			case "Registerer.jsp":
			case "RegistererLive.jsp":
			case "RegistererChLive.jsp":
				return register(p.get("UUID"), p.get("USRID"), p.get("PNO"), !name.equals("Registerer.jsp"));

			// ---- coins and shop
			case "getCoin.jsp":
				return "" + me.coins;
			case "CashChange.jsp":  // Coins is negative when spending
			case "CashBuy.jsp": {
				int coins = num(p.get("Coins"));
				if (me.coins + coins < 0) return "NO";
				me.coins += coins;
				if (name.equals("CashChange.jsp")) cashChanges.add(p.get("Pflag") + " " + coins);
				return "OK";
			}
			case "CashGift.jsp": {  // the client reads a bare integer: the stars waiting as a gift, handed over once (0 when none)
				int g = me.gift;
				me.gift = 0;
				return "" + g;
			}
			case "mos.jsp":
				return SHOP;
			case "packval.jsp":
				return PACK_PRICES;
			case "roc.jsp":
				return CARD_PACKS;

			// ---- saved profile
			case "saveWpData.jsp":
				me.weapon = p.getOrDefault("Weapon", me.weapon);
				return "OK";
			case "saveEXP.jsp":
				me.exp = num(p.get("exp"));
				return "OK";
			case "saveCinfo.jsp":
				me.cinfo = p.getOrDefault("Cinfo", me.cinfo);
				return "OK";
			case "saveECWP.jsp":
				me.exp = num(p.get("exp"));
				me.cinfo = p.getOrDefault("Cinfo", me.cinfo);
				me.weapon = p.getOrDefault("Weapon", me.weapon);
				me.pcnt = num(p.get("Pcnt"));
				me.plist = p.getOrDefault("Plist", "");
				return "OK";
			case "saveGoldArea.jsp":
				me.gold = num(p.get("gold"));
				me.area = num(p.get("area"));
				return "OK";
			case "savePlist.jsp":
				me.pcnt = num(p.get("Pcnt"));
				me.plist = p.getOrDefault("Plist", "");
				return "OK";
			case "getWeapon.jsp":  // the client skips line 1 and returns line 2
				return "\n" + me.weapon;
			case "getEXP.jsp":
				return "" + me.exp;
			case "getCinfo.jsp":  // the client reads "att$def$spd" as saved
				return me.cinfo;
			case "getECWP.jsp":  // the client reads "exp,Cinfo,Weapon,Pcnt,Plist" (split(",", 5): Plist last, as saved)
				return me.exp + "," + me.cinfo + "," + me.weapon + "," + me.pcnt + "," + me.plist;
			case "getPlist.jsp":  // the client reads "Pcnt,Plist" (split(",", 2))
				return me.pcnt + "," + me.plist;

			// ---- peers (UIDX asks, PIDX is asked)
			case "PRSend.jsp":  // the client reads "OK" (request stored) or "NO" (no such player, yourself, or already peers)
				return sendPeerRequest(me, accountOf(p.get("PIDX")));
			case "PRList.jsp":  // the client reads records "<uidx>,<name>,<state>" joined by '&', "" when none;
									// state 0 = asks to be your peer (answer PeerAccept), 1 = accepted / 2 = denied your request (answer PeerFinalConfirm)
				return String.join("&", peerNotes(me));
			case "PRCnt.jsp":
				return "" + peerNotes(me).size();
			case "PRAccept.jsp":
			case "PRDeny.jsp": {
				PeerRequest r = findPeerRequest(num(p.get("UIDX")), num(p.get("PIDX")), 0);
				if (r == null) return "NO";
				r.state = name.equals("PRAccept.jsp") ? 1 : 2;
				return "OK";
			}
			case "PRAcceptedC.jsp": {  // the asker has seen the answer: a denied request goes, an accepted one stays (peers)
				PeerRequest r = findPeerRequest(me.idx, num(p.get("PIDX")), 1);
				if (r == null) r = findPeerRequest(me.idx, num(p.get("PIDX")), 2);
				if (r == null) return "NO";
				if (r.state == 2) peerRequests.remove(r);
				else r.state = 3;
				return "OK";
			}

			// ---- versus battles
			case "quenkerList.jsp":  // the client reads EnemyInfo(String) records joined by '&' ("" when none); the asker may be among them
				return vsList(num(p.get("exp")));
			case "BRSend.jsp": {
				Account foe = accountOf(p.get("FIDX"));
				if (foe == null) return "NO";
				BattleResult r = new BattleResult();
				r.id = battleResults.size() + 1;
				r.from = me.idx;
				r.foe = foe.idx;
				r.win = num(p.get("win"));
				battleResults.add(r);
				return "OK";
			}
			case "BRList.jsp":  // the client reads records "<BRIDX>,<attacker uidx>,<attacker name>,<win as the attacker sent it>" joined by '&', "" when none
				return String.join("&", battleNotes(me));
			case "BRCnt.jsp":
				return "" + battleNotes(me).size();
			case "BRAccept.jsp": {
				int id = num(p.get("BRIDX"));
				if (id < 1 || id > battleResults.size() || battleResults.get(id - 1).seen) return "NO";
				battleResults.get(id - 1).seen = true;
				return "OK";
			}
			case "rankgraph.jsp":
				return rankGraph();

			// ---- engine: terms, gifts, recommendations, banners, pictures
			case "customerInfo.jsp": {  // line 1 is skipped; " OK" for a new phone, " OKR" for one already known
				String key = p.get("GameID") + "/" + p.get("keitaiNo");
				if (phones.containsKey(key)) return "\n OKR";
				phones.put(key, phones.size());
				return "\n OK";
			}
			case "ExecuteInfo.jsp":  // the device agreed earlier; this fresh server learns its phone here
				regID = p.get("regID");
				phones.putIfAbsent(p.get("GameID") + "/" + p.get("keitaiNo"), phones.size());
				return "\n OK";
			case "rcmdGift.jsp": {  // giver = own phone, reciever = the friend's
				String to = p.get("GameID") + "/" + p.get("reciever");
				if (!phones.containsKey(to)) return "No";
				addGift(to, p.get("cttag"), p.get("ctstring"));
				return "OK";
			}
			case "viralGift.jsp": {  // giver = the friend's phone, reciever = own; the gift goes to the reciever
				String receiver = p.get("GameID") + "/" + p.get("reciever");
				String friend = p.get("GameID") + "/" + p.get("giver");
				if (!phones.containsKey(receiver)) return "NoR";
				if (!phones.containsKey(friend)) return "NoG";
				if (phones.get(friend) < phones.get(receiver)) return "NoFF";
				if (!recommended.add(friend)) return "NoFG";
				addGift(receiver, p.get("cttag"), p.get("ctstring"));
				return "OK";
			}
			case "giftlist.jsp": {  // triples id / tag / content, then EOF
				String to = p.get("GameID") + "/" + p.get("reciever");
				StringBuilder sb = new StringBuilder();
				for (Gift g : gifts) {
					if (!g.taken && g.to.equals(to)) sb.append(g.id).append('\n').append(g.tag).append('\n').append(g.content).append('\n');
				}
				return sb.append("EOF").toString();
			}
			case "giftget.jsp": {
				int id = num(p.get("GiftID"));
				if (id < 1 || id > gifts.size() || gifts.get(id - 1).taken) return "NO";
				gifts.get(id - 1).taken = true;
				return "OK";
			}
			case "BannerInfo.jsp":  // line 1 is skipped; " OK" = up to date, else " NO <ver>", image URL, link
			case "BannerInfoB.jsp": {
				if (num(p.get("BanVer")) >= BANNER_VERSION) return "\n OK";
				String link = name.equals("BannerInfo.jsp") ? "0000000001" : "http://203.0.113.10:8080/Notices/2base.html";
				return "\n NO " + BANNER_VERSION + "\n" + BANNER_IMAGE + "\n" + link;
			}
			case "64img.html": {  // picDown takes the 2nd quoted value of the first line with ':' and URL-decodes it
				String uid = p.getOrDefault("uid", "");
				if (uid.isEmpty()) return "{}";
				String pic = "http://live.example/pic/" + URLEncoder.encode(uid, StandardCharsets.UTF_8) + ".png";
				return "{\"img\":\"" + URLEncoder.encode(pic, StandardCharsets.UTF_8) + "\"}";
			}
			default:
				return null;
		}
	}

	private String register(String uuid, String id, String pno, boolean live) {
		if (uuid == null || uuid.isEmpty() || id == null || id.isEmpty()) return "NO";
		Account a = byUuid.get(uuid);
		Account owner = byId.get(id);
		if (owner != null && owner != a) return "NO";
		String reply = "RN";
		if (a == null) {
			a = new Account();
			a.idx = accounts.size() + 1;
			a.uuid = uuid;
			accounts.add(a);
			byUuid.put(uuid, a);
			reply = "OK";
		} else {
			byId.remove(a.id);
		}
		a.id = id;
		a.pno = pno;
		a.live = live;
		byId.put(id, a);
		return reply;
	}

	private Account accountOf(String idx) {
		int i = num(idx);
		return i >= 1 && i <= accounts.size() ? accounts.get(i - 1) : null;
	}

	/** A name as it stands inside a list record: the record separators ',' and '&' become spaces. */
	private static String listName(Account a) {
		return a.id.replaceAll("[,&\r\n]", " ");
	}

	private String sendPeerRequest(Account me, Account to) {
		if (to == null || to == me) return "NO";
		for (PeerRequest r : peerRequests) {
			boolean pair = (r.from == me.idx && r.to == to.idx) || (r.from == to.idx && r.to == me.idx);
			if (pair && (r.state == 1 || r.state == 3)) return "NO";
		}
		if (findPeerRequest(me.idx, to.idx, 0) == null) {
			PeerRequest r = new PeerRequest();
			r.from = me.idx;
			r.to = to.idx;
			peerRequests.add(r);
		}
		return "OK";
	}

	private PeerRequest findPeerRequest(int from, int to, int state) {
		for (PeerRequest r : peerRequests) {
			if (r.from == from && r.to == to && r.state == state) return r;
		}
		return null;
	}

	private List<String> peerNotes(Account me) {
		List<String> notes = new ArrayList<>();
		for (PeerRequest r : peerRequests) {
			if (r.to == me.idx && r.state == 0) notes.add(r.from + "," + listName(accounts.get(r.from - 1)) + ",0");
			if (r.from == me.idx && (r.state == 1 || r.state == 2)) notes.add(r.to + "," + listName(accounts.get(r.to - 1)) + "," + r.state);
		}
		return notes;
	}

	private List<String> battleNotes(Account me) {
		List<String> notes = new ArrayList<>();
		for (BattleResult r : battleResults) {
			if (r.foe == me.idx && !r.seen) notes.add(r.id + "," + r.from + "," + listName(accounts.get(r.from - 1)) + "," + r.win);
		}
		return notes;
	}

	/** Players nearest exp, as "userindex,name,live,exp,att$def$spd,i0$i1$i2$i3"; live is 1 for Live-registered accounts. */
	private String vsList(int exp) {
		List<Account> near = new ArrayList<>(accounts);
		near.sort(Comparator.comparingInt((Account a) -> Math.abs(a.exp - exp)).thenComparingInt(a -> a.idx));
		StringJoiner sj = new StringJoiner("&");
		for (Account a : near.subList(0, Math.min(VS_COUNT, near.size()))) {
			sj.add(a.idx + "," + listName(a) + "," + (a.live ? 1 : 0) + "," + a.exp + "," + a.cinfo + "," + a.weapon);
		}
		return sj.toString();
	}

	/**
	 * Line 1 the number of players, then "<bucket>,<count>" from the highest bucket down. getRanking
	 * counts a bucket as ahead when exp <= its name, so a bucket is named by the exp just below it
	 * (lower bound - 1): players in higher buckets are ahead, never the asker himself.
	 */
	private String rankGraph() {
		TreeMap<Integer, Integer> buckets = new TreeMap<>(Comparator.reverseOrder());
		for (Account a : accounts) buckets.merge(Math.floorDiv(a.exp, RANK_BUCKET) * RANK_BUCKET - 1, 1, Integer::sum);
		StringBuilder sb = new StringBuilder().append(accounts.size());
		buckets.forEach((bucket, count) -> sb.append('\n').append(bucket).append(',').append(count));
		return sb.toString();
	}

	private void addGift(String to, String tag, String content) {
		Gift g = new Gift();
		g.id = gifts.size() + 1;
		g.to = to;
		g.tag = tag == null ? "" : tag.replaceAll("[\r\n]", " ");
		g.content = content == null ? "" : content.replaceAll("[\r\n]", " ");
		gifts.add(g);
	}

	// ---------------------------------------------------------------- form data and PNG

	/** Lenient form data: '&'-separated k=v; "%XX" and '+' decoded, a bad '%' kept as is, bytes read as UTF-8. */
	static void parseForm(byte[] b, Map<String, String> into) {
		int start = 0;
		while (start < b.length) {
			int end = start;
			while (end < b.length && b[end] != '&') end++;
			int eq = start;
			while (eq < end && b[eq] != '=') eq++;
			if (eq > start) into.put(decode(b, start, eq), eq < end ? decode(b, eq + 1, end) : "");
			start = end + 1;
		}
	}

	private static String decode(byte[] b, int from, int to) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = from; i < to; i++) {
			int hi = i + 2 < to ? Character.digit(b[i + 1], 16) : -1;
			int lo = i + 2 < to ? Character.digit(b[i + 2], 16) : -1;
			if (b[i] == '%' && hi >= 0 && lo >= 0) {
				out.write(hi * 16 + lo);
				i += 2;
			} else {
				out.write(b[i] == '+' ? ' ' : b[i]);
			}
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	private static int num(String s) {
		try {
			return s == null ? 0 : Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A solid-colour RGB PNG. */
	static byte[] png(int w, int h, int rgb) {
		try {
			ByteArrayOutputStream pixels = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
				byte[] row = new byte[1 + 3 * w];  // filter byte 0, then RGB
				for (int x = 0; x < w; x++) {
					row[1 + 3 * x] = (byte) (rgb >> 16);
					row[2 + 3 * x] = (byte) (rgb >> 8);
					row[3 + 3 * x] = (byte) rgb;
				}
				for (int y = 0; y < h; y++) z.write(row);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
			chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
			chunk(out, "IDAT", pixels.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		DataOutputStream d = new DataOutputStream(out);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}

	// ---------------------------------------------------------------- cash log (raw TCP)

	private void acceptCashLog() {
		while (!cashLog.isClosed()) {
			try {
				Socket s = cashLog.accept();
				Thread t = new Thread(() -> serveCashLog(s), "standin-cashlog-conn");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;  // closed by stop()
			}
		}
	}

	/**
	 * Each packet is a little-endian short length (of what follows the 4-byte header), a short
	 * command, then the data (the device record, 242 bytes, then the purchase, 85). After each one
	 * the client waits for a 17-byte reply: length 13, the same command, ack 0, three cash ints 0
	 * (every byte below 0x80, as the client reads it through a UTF-8 reader). Ends when the client closes.
	 */
	private void serveCashLog(Socket s) {
		try (s; DataInputStream in = new DataInputStream(s.getInputStream())) {
			OutputStream out = s.getOutputStream();
			byte[] head = new byte[4];
			while (true) {
				try {
					in.readFully(head);
				} catch (EOFException e) {
					return;
				}
				ByteBuffer h = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
				int length = h.getShort() & 0xffff;
				short command = h.getShort();
				byte[] data = new byte[length];
				in.readFully(data);
				if (command == 2572)  // purchase: 1 byte, item name (40), item code (12), price (int)
					cashLogBuys.add(new String(data, 41, 12, StandardCharsets.UTF_8).trim() + " "
							+ ByteBuffer.wrap(data, 53, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());
				out.write(ByteBuffer.allocate(17).order(ByteOrder.LITTLE_ENDIAN)
						.putShort((short) 13).putShort(command).put((byte) 0).putInt(0).putInt(0).putInt(0).array());
				out.flush();
			}
		} catch (IOException ignored) {
		}
	}
}
