/*
 * Part of the stand-in server (see StandInServer): the home screen's data and the pictures the
 * data names.
 */
package server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;


final class Home {
	private Home() {
	}

	static void register(final StandInServer server) {
		// the home page: menu groups, HTML or module page, toolbar, overlay banner and notice
		server.register("/content/Home", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return StandInServer.answer(true, "", server.data().getJSONObject("home"));
			}
		});
		// a picture by name (a solid colour from the name), w x h pixels
		server.register("/utility/Picture", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				return picture(request.get("name"), Math.max(1, request.getInt("w")), Math.max(1, request.getInt("h")));
			}
		});
		// a picture of this server (U) at its own size (ShowOrg=1), or scaled to LimitWidth
		server.register("/utility/ImageShow", new StandInServer.Endpoint() {
			public Object answer(StandInServer.Request request) throws Exception {
				String url = request.get("U");
				// U may come unencoded: then the rest of its query arrives as this call's own parameters
				java.util.Map<String, String> params = new java.util.HashMap<String, String>(request.params);
				params.putAll(StandInServer.parse(url.substring(url.indexOf('?') + 1)));
				StandInServer.Request picture = new StandInServer.Request(url, params);
				int width = Math.max(1, picture.getInt("w"));
				int height = Math.max(1, picture.getInt("h"));
				int limit = request.getInt("LimitWidth");
				if (limit > 0 && request.getInt("ShowOrg") != 1) {
					height = Math.max(1, height * limit / width);
					width = limit;
				}
				return picture(picture.get("name"), width, height);
			}
		});
	}

	static byte[] picture(String name, int width, int height) throws Exception {
		System.setProperty("java.awt.headless", "true");
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int rgb = new Color(name.hashCode() | 0x404040).getRGB();
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

}
