package example;

import com.es.plus.client.EsPlusClientFacade;
import com.es.plus.config.GlobalConfigCache;
import com.es.plus.properties.EsParamHolder;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * An application outside com.es.plus: the starter reaches it by auto-configuration alone.
 * Command-line arguments such as --es.global-config.index-prefix=dev_ are taken as properties.
 */
@SpringBootApplication
public class ExampleApplication {

    public static void main(String[] args) {
        try (ConfigurableApplicationContext context = SpringApplication.run(ExampleApplication.class, args)) {
            System.out.println("facade: " + context.getBean(EsPlusClientFacade.class));
            System.out.println("global config: " + GlobalConfigCache.GLOBAL_CONFIG);
            EsParamHolder.getAnalysis().forEach((name, analyzer) -> System.out.println("analyzer " + name + ": " + analyzer));
        }
    }
}
