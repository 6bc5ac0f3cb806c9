/*
 * Annotation processor that handles three SDK annotations at build time. init caches the type,
 * element, filer and messager tools from the environment. Each round, process hands all four to
 * three fresh sub-processors, one per annotation, and runs them in a fixed order. It then claims
 * the annotations it declares.
 */
package unnamed;

import com.obraren.sceneadsdk.processor.annotation.AutoAdLoader;
import com.obraren.sceneadsdk.processor.annotation.AutoComponentAdLoader;
import com.obraren.sceneadsdk.processor.annotation.SceneSdkDoLaunch;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Elements;
import javax.lang.model.util.Types;

public class SceneSdkProcessor extends AbstractProcessor {

    /**
     * Lifecycle and ad hooks with empty bodies.
     */
    public void onLaunch(String pluginId) {}
    public void onAppPause(String pluginId) {}
    public void onAppResume(String pluginId) {}
    public void onAppCreate(String pluginId) {}
    public void onAppDestroy(String pluginId) {}
    public void onBoot(String pluginId) {}
    public void onAdClick(String pluginId) {}
    public void onAdReward(String pluginId) {}
    public void onAdClose(String pluginId) {}
    public void onAdShow(String pluginId) {}

    /**
     * Null until init runs; the compiler calls init before process.
     */
    private Types typeUtils;
    private Elements elementUtils;
    private Filer filer;
    private Messager messager;
    public void test03(String procName) {}
    public long lastProcessedTime = 0L;

    @Override
    public synchronized void init(ProcessingEnvironment processingEnvironment) {
        super.init(processingEnvironment);
        // processingEnv is set by super.init, so that call must come first or these reads get
        // null.
        typeUtils = processingEnv.getTypeUtils();
        elementUtils = processingEnv.getElementUtils();
        filer = processingEnv.getFiler();
        messager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        // New sub-processors are built each round, so no state carries between rounds through
        // them.
        new SceneSdkDoLaunchProcessor(typeUtils, filer, elementUtils, messager).doProcess(annotations,roundEnv);
        new AutoAdLoaderProcessor(typeUtils, filer, elementUtils, messager).doProcess(annotations,roundEnv);
        new AutoComponentAdLoaderProcessor(typeUtils, filer, elementUtils, messager).doProcess(annotations,roundEnv);
        // Returning true claims the supported annotations, so later processors are not asked to
        // handle them.
        return true;
    }

    @Override
    public SourceVersion getSupportedSourceVersion() {
        // latestSupported matches the running compiler and avoids source-version warnings on newer
        // Java levels.
        return SourceVersion.latestSupported();
    }

    @Override
    public Set<String> getSupportedAnnotationTypes() {
        // Canonical names match the fully qualified annotation names the compiler offers.
        Set<String> annotations = new HashSet<>();
        annotations.add(SceneSdkDoLaunch.class.getCanonicalName());
        annotations.add(AutoAdLoader.class.getCanonicalName());
        annotations.add(AutoComponentAdLoader.class.getCanonicalName());
        return annotations;
    }
}
