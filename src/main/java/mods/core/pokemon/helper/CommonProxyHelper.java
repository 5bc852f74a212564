/*
 * Answers whether a resource location exists and opens a stream for it, using class-path lookups
 * on the Pixelmon class built from decoded path pieces plus the location's two parts
 * (func_110624_b, func_110623_a), and falling back to ResourcesLoaderHelper. Each method derives a
 * local state integer from the shared static stateKey and steers its branches by
 * ControlFlowDecoder.decode of that state. The same state is the key that decryptPart uses, so the
 * path strings depend on the state value at the moment they are built. init only delegates to
 * ResourcesLoaderHelper.init.
 */
package mods.core.pokemon.helper;

import com.pixelmonmod.pixelmon.Pixelmon;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import mods.core.pokemon.helper.ResourcesLoaderHelper.ResourcesLoaderHelper;

import net.minecraft.util.ResourceLocation;

import unnamed.ControlFlowDecoder;

public class CommonProxyHelper {

	// Seed for the state checks that guard every step below
	private static int stateKey = 0;

	static {
		int seed = 0x71b207e9 ^ (0x565bd043 ^ Integer.parseInt("381549724"));
		// java.util.Random with a fixed seed yields the same first nextInt on every run, so
		// stateKey starts from the same value each time the class loads.
		stateKey = 0x7e730d52 ^ new Random(-2799020812099014571L).nextInt();
	}

	/**
	 * Set once per instance in the constructor from the shared stateKey.
	 */
	private transient int stateValue;

	/**
	 * Returns normally only when the decoded state is 91237545 or 1220624544; any value outside
	 * the three listed cases throws IllegalAccessException.
	 */
	public CommonProxyHelper() throws IllegalAccessException {
		int seed = 0x7f26f224 ^ 0x392825ed;
		xor(seed, 1136799548);
		int state = 0x19590e40 ^ (0xa280a29 ^ Integer.parseInt("381549724"));
		stateValue = 0x56ffcba7 ^ stateKey;
		while (true) {
			switch (ControlFlowDecoder.decode(state)) {
				case 91237545: {
					int scratch = 0x3036991 ^ state;
					break;
				}
				case 899347175:
					continue;
				case 1220624544:
					break;
				default:
					throw new IllegalAccessException();
			}
			return;
		}
	}

	/**
	 * The answer comes from the low bit of a byte derived from state, and which constant is mixed
	 * into that byte depends on whether the models lookup finds the resource. If the first lookup
	 * fails, control goes to ResourcesLoaderHelper instead.
	 */
	public static boolean resourceLocationExists(ResourceLocation resourceIn) {
		try {
			int seed = 0x4faf6b0 ^ (0x5b0b2491 ^ stateKey);
			// The first gate: only this decoded value reaches the lookups; anything else falls
			// through to the spin-and-throw tail.
			if (ControlFlowDecoder.decode(seed) == 256447679) {
				int state = 0x33ac2886 ^ seed;
				// The decoded prefix and separator wrap the two parts of the location, so the path
				// has the shape prefix + part one + separator + part two.
				if (Pixelmon.class.getResource(decryptPart(getAssetsPathPrefixKey(), state) + resourceIn.func_110624_b()
						+ decryptPart(getAssetsPathSeparatorKey(), state) + resourceIn.func_110623_a()) != null) {
					outer: while (true) {
						switch (ControlFlowDecoder.decode(state)) {
							case 218829295:
								state = 0x49639c49 ^ state;
								break;
							case 923515084:
								continue;
							case 1004105752:
								break;
							default:
								break outer;
						}
						if (ControlFlowDecoder.decode(state) == 54804057) {
							inner: while (true) {
								switch (ControlFlowDecoder.decode(state)) {
									case 54804057:
										state = 0x1011033c ^ state;
										break;
									case 234608917:
										continue;
									case 303983811:
										break;
									default:
										break inner;
								}
								byte result;
								// The second lookup uses the same shape with a different prefix
								// and separator pair, decoded with the updated state.
								if (Pixelmon.class.getResource(decryptPart(getModelsPathPrefixKey(), state) + resourceIn.func_110624_b()
										+ decryptPart(getModelsPathSeparatorKey(), state) + resourceIn.func_110623_a()) != null) {
									if (ControlFlowDecoder.decode(state) != 69418080) {
										while (ControlFlowDecoder.decode(state) != 69418080
												|| ControlFlowDecoder.decode(state) != (0x6de7dba5 ^ state)) {}
										stateKey = 0x61667d3 ^ state;
										throw new RuntimeException("double");
									}
									state = 0x7264a477 ^ state;
									// Only the low bit of this byte matters when the method
									// returns.
									result = (byte) (0x514e42aa ^ state);
									if (ControlFlowDecoder.decode(state) != 227012709) {
										break outer;
									}
									int scratch = 0x7aee3d1a ^ state;
								} else {
									// xor is plain XOR, so this equals 2000339729 ^ state.
									int next = xor(state, 2000339729);
									if (ControlFlowDecoder.decode(next) != 48176429) {
										if (ControlFlowDecoder.decode(next) == 48176429) {
											state = xor(next, 96386649);
											break outer;
										}
										while (true) {
											if (ControlFlowDecoder.decode(next) == 48176429
													&& ControlFlowDecoder.decode(next) == (0x22f89a21 ^ next)) {
												stateKey = 0x14f26d30 ^ next;
												if (ControlFlowDecoder.decode(next) == 239213760
														&& ControlFlowDecoder.decode(next) == (0xf44dae2 ^ next)) {
													stateKey = 0x513d191 ^ next;
													throw new RuntimeException("double");
												}
											}
										}
									}
									state = xor(next, 1982419526);
									result = (byte) (0x2239778b ^ state);
									if (ControlFlowDecoder.decode(state) != 38761892) {
										break outer;
									}
									int scratch = 0x999083a ^ state;
								}
								// Both lookup branches assign result before reaching here, so it
								// is always set; the low bit alone decides true or false.
								return (result & 1) != 0;
							}
						} else if (ControlFlowDecoder.decode(state) == 54804057) {
							state = 0x62957e74 ^ state;
							break;
						}
						while (ControlFlowDecoder.decode(state) != 54804057
								|| ControlFlowDecoder.decode(state) != (0x28749a9f ^ state)) {}
						stateKey = 0xf862701 ^ state;
						throw new IOException("double");
					}
				} else if (ControlFlowDecoder.decode(state) == 218829295) {
					int scratch = 0x45ce0388 ^ state;
					// Returned as is, so this path's answer is whatever the helper reports.
					return ResourcesLoaderHelper.resourceLocationExists(resourceIn);
				}
				while (true) {
					if (ControlFlowDecoder.decode(state) == 218829295
							&& ControlFlowDecoder.decode(state) == (0x7f4f8b37 ^ state)) {
						stateKey = 0x55a62893 ^ state;
						if (ControlFlowDecoder.decode(state) == 227012709
								&& ControlFlowDecoder.decode(state) == (0x13242429 ^ state)) {
							stateKey = 0x2d3e3585 ^ state;
							if (ControlFlowDecoder.decode(state) == 38761892
									&& ControlFlowDecoder.decode(state) == (0x46c4301a ^ state)) {
								stateKey = 0x5542b0f2 ^ state;
								throw new IOException();
							}
						}
					}
				}
			}
			while (ControlFlowDecoder.decode(seed) != 256447679
					|| ControlFlowDecoder.decode(seed) != (0x85bd98f ^ seed)) {}
			stateKey = 0x55169a ^ seed;
			throw new IOException("double");
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Opens the class-path stream first, then may swap it for ResourcesLoaderHelper's MP or
	 * MorePokemon stream depending on the location's first part; the caller owns the returned
	 * stream and it may be null.
	 */
	public static BufferedInputStream getStreamForResourceLocation(ResourceLocation resourceIn) {
		try {
			int state = 0x65031ec8 ^ (0x55044fc9 ^ stateKey);
			flow: {
				if (ControlFlowDecoder.decode(state) == 161829119) {
					state = 0x3350930e ^ state;
					// A missing resource gives a null stream.
					InputStream texture = Pixelmon.class.getResourceAsStream(decryptPart(getTexturesPathPrefixKey(), state) + resourceIn.func_110624_b()
							+ decryptPart(getTexturesPathSeparatorKey(), state) + resourceIn.func_110623_a());
					// Wrapping only a non-null stream keeps the later null checks before close
					// valid.
					BufferedInputStream stream = texture == null ? null : new BufferedInputStream(texture);
					if (ControlFlowDecoder.decode(state) == 156190883) {
						state = 0x2a134637 ^ state;
						domainCheck: {
							// Boolean equals is turned into 1 or 0 so it can be compared against a
							// value derived from state.
							if ((resourceIn.func_110624_b().equals(decryptPart(getResourceDomainAltKey(), state))
									? 1 : 0) == (0x3f410736 ^ state)) {
								while (true) {
									switch (ControlFlowDecoder.decode(state)) {
										case 177062585:
											state = 0x2c265f8d ^ state;
											break;
										case 308465304:
											continue;
										case 1317342539:
											break;
										default:
											break domainCheck;
									}
									if (ControlFlowDecoder.decode(state) != 93857933) {
										if (ControlFlowDecoder.decode(state) == 93857933) {
											state = xor(state, 308106260);
										}
										break flow;
									}
									state = 0x304fde3a ^ state;
									break;
								}
							} else {
								if (ControlFlowDecoder.decode(state) != 177062585) {
									break domainCheck;
								}
								state = 0x1609cb03 ^ state;
								// The earlier stream is closed before being replaced so its handle
								// is not left open.
								if (stream != null) {
									stream.close();
								}
								// From here the result comes from the helper, not the first
								// lookup.
								stream = ResourcesLoaderHelper.getStreamForResourceLocationMP(resourceIn);
								if (ControlFlowDecoder.decode(state) != 268247790) {
									break flow;
								}
								state = 0xa604ab4 ^ state;
							}
							// A second domain comparison, against a different decoded string; a
							// match returns whatever stream is held at that point.
							if ((resourceIn.func_110624_b().equals(decryptPart(getResourceDomainKey(), state))
									? 1 : 0) == (0x23288681 ^ state)) {
								state = 0x1d2d56bf ^ state;
								if (ControlFlowDecoder.decode(state) != 137067901) {
									if (ControlFlowDecoder.decode(state) == 137067901) {
										state = 0x3f3fdc91 ^ state;
									}
									break flow;
								}
								int scratch = 0x37ad54dd ^ state;
								return stream;
							}
							if (ControlFlowDecoder.decode(state) != 69117873) {
								break flow;
							}
							state = 0x779e6e9e ^ state;
							// Same close-before-replace step as above, for the MorePokemon
							// fallback.
							if (stream != null) {
								stream.close();
							}
							stream = ResourcesLoaderHelper.getStreamForResourceLocationMorePokemon(resourceIn);
							if (ControlFlowDecoder.decode(state) == 69350666) {
								int scratch = 0x5d1e6cfc ^ state;
								return stream;
							}
						}
						while (true) {
							if (ControlFlowDecoder.decode(state) == 177062585
									&& ControlFlowDecoder.decode(state) == (0x57f1c647 ^ state)) {
								stateKey = 0x6c6c09d6 ^ state;
								if (ControlFlowDecoder.decode(state) == 69350666
										&& ControlFlowDecoder.decode(state) == (0x484e3dd1 ^ state)) {
									stateKey = 0x4c4ed374 ^ state;
									throw new IOException("double");
								}
							}
						}
					}
				}
			}
			while (true) {
				if (ControlFlowDecoder.decode(state) == 19294942
						&& ControlFlowDecoder.decode(state) == (0x3c93c0e ^ state)) {
					stateKey = 0x58e2ace9 ^ state;
					if (ControlFlowDecoder.decode(state) == 137067901
							&& ControlFlowDecoder.decode(state) == (0xccd0678 ^ state)) {
						stateKey = 0x7cceaf83 ^ state;
						if (ControlFlowDecoder.decode(state) == 69117873
								&& ControlFlowDecoder.decode(state) == (0x506f20fc ^ state)) {
							stateKey = 0x13006361 ^ state;
							if (ControlFlowDecoder.decode(state) == 156190883
									&& ControlFlowDecoder.decode(state) == (0x146ffea4 ^ state)) {
								stateKey = 0x62a56cbf ^ state;
								if (ControlFlowDecoder.decode(state) == 268247790
										&& ControlFlowDecoder.decode(state) == (0x169349f5 ^ state)) {
									stateKey = 0x5828f084 ^ state;
									if (ControlFlowDecoder.decode(state) == 161829119
											&& ControlFlowDecoder.decode(state) == (0x2e1b49e3 ^ state)) {
										stateKey = 0x75911d06 ^ state;
										if (ControlFlowDecoder.decode(state) == 93857933
												&& ControlFlowDecoder.decode(state) == (0x414db993 ^ state)) {
											stateKey = 0x2d825564 ^ state;
											throw new IllegalAccessException();
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static void init() {
		int state = 0x4d7d545e ^ (0x3a6844f9 ^ (0x72b34d9c ^ stateKey));
		// Runs before any state check, so the helper is initialised even when the checks below
		// fail.
		ResourcesLoaderHelper.init();
		if (ControlFlowDecoder.decode(state) == 101543205) {
			int scratch = 0x38799e33 ^ state;
			return;
		}
		while (true) {
			if (ControlFlowDecoder.decode(state) == 83294161
					&& ControlFlowDecoder.decode(state) == (0x1444ef3f ^ state)) {
				stateKey = 0x20e5ba3a ^ state;
				if (ControlFlowDecoder.decode(state) == 101543205
						&& ControlFlowDecoder.decode(state) == (0x7aca6eb0 ^ state)) {
					stateKey = 0x61f20130 ^ state;
					throw new RuntimeException();
				}
			}
		}
	}

	// Decodes in place: XOR with the digits of the given number and a fixed mask, read as UTF-16
	private static String decryptPart(byte[] data, int key) {
		// A negative key also contributes its minus sign as one of the bytes that are cycled
		// through.
		byte[] keyDigits = Integer.toString(key).getBytes();
		byte[] mask = { 22, 124, 10, 45, 32, 15, 71, 6, 86, 89, 29, 63, 80, 82, 112, 17, 94, 114, 96, 56, 89, 7, 61, 95, 39, 48, 124, 19, 85,
				89, 15, 108, 56, 30, 3, 93, 82, 6, 46, 39, 107, 120, 108, 64, 121, 45, 94, 108, 83, 59, 40, 91, 25, 98, 47, 120, 41, 111, 45,
				39, 69, 71 };
		for (int i = 0; i < data.length; i++) {
			data[i] ^= keyDigits[i % keyDigits.length];
			data[i] ^= mask[i % mask.length];
		}

		return new String(data, StandardCharsets.UTF_16);
	}

	/**
	 * Each getter returns a new array, which is needed because decryptPart changes the array in
	 * place and a shared array would be spoiled after the first call.
	 */
	private static byte[] getAssetsPathPrefixKey() {
		return new byte[]{-38, -77, 63, 48, 22, 95, 127, 67, 96, 31, 47, 106, 101, 20, 70, 83, 102, 107};
	}
	
	private static byte[] getAssetsPathSeparatorKey() {
		return new byte[]{-38, -77, 63, 48};
	}
	
	
	private static byte[] getModelsPathPrefixKey() {
		return new byte[]{-35, -70, 58, 50, 17, 90, 118, 66, 100, 31, 36, 106, 96, 23, 68, 83, 105, 111};
	}
	
	private static byte[] getModelsPathSeparatorKey() {
		return new byte[]{-35, -70, 58, 50};
	}
	
	private static byte[] getTexturesPathPrefixKey() {
		return new byte[]{-37, -74, 61, 53, 17, 92, 118, 71, 111, 25, 40, 109, 103, 23, 66, 83, 108, 100};
	}
	
	private static byte[] getTexturesPathSeparatorKey() {
		return new byte[]{-37, -74, 61, 53};
	}
	
	private static byte[] getResourceDomainKey() {
		return new byte[]{-35, -69, 51, 120, 21, 88, 115, 71, 101, 9, 37, 118, 104, 8, 72, 78, 109, 36, 85, 109, 96, 80, 8, 9};
	}
	
	private static byte[] getResourceDomainAltKey() {
		return new byte[]{-39, -77, 60, 113, 18, 77};
	}

	/**
	 * XOR is commutative, so the order of the arguments does not affect the result.
	 */
	private static int xor(int value, int mask) {
		return mask ^ value;
	}

	// Rethrows any throwable, checked ones included, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
