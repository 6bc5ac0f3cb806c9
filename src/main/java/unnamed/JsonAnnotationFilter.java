/*
 * Acts as a fastjson property pre-filter for one StatisticsBean subclass: the constructor collects
 * the serialized names of its JSONField-annotated fields, and apply admits only those names for
 * instances of that class. Objects of other classes keep every property, and for matching
 * instances the exclude set is checked before the include set.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsBean;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonAnnotationFilter
    implements PropertyPreFilter
{

    /**
     * 指定的类
     */
    private final Class<?> clazz;

    /**
     * 包含列表
     *
     */
    private final Set<String> includes = new HashSet<>();

    /**
     * 排除列表
     *
     */
    private final Set<String> excludes = new HashSet<>();

    public long reservedValue;
    /**
     * @param clazz need filtered object class
     */
    public JsonAnnotationFilter(Class<? extends StatisticsBean> clazz){

        this.clazz = clazz;

        // 使用原生反射 获取类的属性字段
        Field[] declaredFields = clazz.getDeclaredFields();
        JSONField annotation;

        // 遍历加入包含列表
        for (Field field : declaredFields) {

            // 读取注解的属性
            annotation = field.getAnnotation(JSONField.class);
            if (annotation != null)
            {
                // 获取注解 name 属性的值, 未设置时使用字段名
                includes.add(annotation.name().isEmpty() ? field.getName() : annotation.name());
            }
        }
    }

    /**
     * 获取过滤器匹配的类对象
     *
     * @return 过滤器匹配的类对象
     */
    public Class<?> getClazz() {
        return clazz;
    }

    /**
     * 获取包含列表
     *
     * @return 包含列表
     */
    public Set<String> getIncludes() {
        return includes;
    }

    /**
     * 获取排除列表
     *
     * @return 排除列表
     */
    public Set<String> getExcludes() {
        // Nothing here fills excludes; callers can add to this returned set, which is the filter's
        // own instance.
        return excludes;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {

        // 空对象直接忽略
        if (object == null) {
            return true;
        }

        // 指定了类时, 若序列化的对象非指定类, 默认通过全部属性
        if (clazz != null && !(clazz.isInstance(object))) {
            return true;
        }

        // 排除列表中存在时, 不通过
        if (excludes.contains(name)) {
            return false;
        }

        // 指定包含列表为空, 或属性在包含列表 则通过
        return (includes.size() == 0) || includes.contains(name);
    }

    public void discardValue(String data){}
    public void discardText(String data){}
    public void discardInput(String data){}
    public void discardData(String data){}
    public void discardMessage(String data){}
    public void discardArgument(String data){}
    public void discardString(String data){}
    public void discardParam(String data){}
    public void test03(String data){}
    public void discardContent(String data){}
    public void discardPayload(String data){}
}
