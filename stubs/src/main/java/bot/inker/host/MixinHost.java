// Stand-in host: the Mixin service, and the Java agent that applies it to loaded classes.
package bot.inker.host;

import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinHost extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
  private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
  private static IMixinTransformer transformer;
  public static Instrumentation instrumentation;

  public static void premain(String args, Instrumentation instrumentation) {
    agentmain(args, instrumentation);
  }

  public static void agentmain(String args, Instrumentation instrumentation) {
    MixinHost.instrumentation = instrumentation;
    MixinBootstrap.init();
    instrumentation.addTransformer(new ClassFileTransformer() {
      public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
        if (loader == null || name.matches("(java|jdk|sun|org/spongepowered|com/google|org/objectweb)/.*")) return null;
        return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
      }
    });
  }

  public void offer(IMixinInternal internal) {
    if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
    super.offer(internal);
  }

  public String getName() { return "xinmod host"; }
  public boolean isValid() { return true; }

  // Mixin asks for no class by name for this mod.
  public IClassProvider getClassProvider() { return null; }
  public IClassBytecodeProvider getBytecodeProvider() { return this; }
  public ITransformerProvider getTransformerProvider() { return null; }
  public IClassTracker getClassTracker() { return null; }
  public IMixinAuditTrail getAuditTrail() { return null; }
  public Collection<String> getPlatformAgents() { return List.of(); }
  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
  public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
  public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
  public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

  /**
   * runTransformers is ignored here: ASM's ClassReader reads the untransformed class bytes through
   * the system class loader's resources.
   */
  public ClassNode getClassNode(String name, boolean runTransformers, int flags) throws IOException {
    ClassNode node = new ClassNode();
    new ClassReader(name).accept(node, flags);
    return node;
  }

  public IPropertyKey resolveKey(String name) { return new Key(name); }
  public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
  public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T def) { return (T) PROPERTIES.getOrDefault(key, def); }

  public String getPropertyString(IPropertyKey key, String def) {
    Object value = PROPERTIES.get(key);
    return value == null ? def : value.toString();
  }

  private record Key(String name) implements IPropertyKey {}
}
